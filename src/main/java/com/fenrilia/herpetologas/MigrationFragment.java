/*
 * Screen for reporting a sighting. The map supplies the coordinates, while a species spinner, a
 * date picker and a comment dialog supply the rest; the button validates them and sends one
 * message through SightingSubmitter. The dialogs and map callbacks write selectedDate, comment and
 * location, and the button's handler reads them. Each dialog replaces its spinner's adapter with a
 * one-item list showing the chosen value. When location permission is granted, the map starts on
 * the last known position, and any tap moves the single marker and the stored location.
 */
package com.fenrilia.herpetologas;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenrilia.herpetologas.helpers.SightingSubmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MigrationFragment extends Fragment implements OnMapReadyCallback
{
    private Spinner speciesSpinner;
    private Spinner dateSpinner;
    private Spinner commentSpinner;
    /**
     * Empty until the date picker sets it. The submit handler treats empty as no date chosen.
     */
    private String selectedDate = "";
    /**
     * Set only by a comment of 10 or more characters, and reset to empty after each send.
     */
    private String comment = "";
    /**
     * Null until the map supplies a position from the last known location or a tap. It is the last
     * field checked before sending.
     */
    private LatLng location;

    /**
     * Converts density-independent pixels using the system display density, truncating toward
     * zero: 16 dp gives 32 px at density 2.0 and 24 px at density 1.5.
     */
    public static int dpToPx(int dp)
    {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void showCommentDialog(final Spinner spinner)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final EditText input = new EditText(getActivity());
        input.setHint(getString(R.string.comment));
        input.setSingleLine(false);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setTypeface(Core.getBookTypeface());
        input.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        builder.setView(input);

        builder.setPositiveButton(getString(R.string.report), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // More than 9 characters means at least 10, which matches the submit check
                // comment.length() < 10. A shorter text leaves the earlier comment and spinner
                // unchanged.
                if (input.getText().toString().length() > 9) {
                    comment = input.getText().toString();
                    // The spinner shows the comment as its single entry.
                    List<String> comments = new ArrayList<String>();
                    comments.add(comment);
                    ArrayAdapter<String> commentsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, comments);
                    commentsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(commentsAdapter);
                } else {
                    Toast.makeText(getActivity(), "Tekstas per trumpas!", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.show();

    }

    private void showDatePicker(final Spinner spinner)
    {
        // The picker opens on today's date.
        Calendar today = Calendar.getInstance();

        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day)
            {
                // Calendar and DatePicker both use 0-based months, so month passes straight
                // through and formats as MM; for example, month 0 becomes 01. The time of day from
                // getInstance is dropped by the date-only format.
                Calendar chosen = Calendar.getInstance();
                chosen.set(year, month, day);
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                selectedDate = dateFormat.format(chosen.getTime());

                List<String> dates = new ArrayList<String>();
                dates.add(selectedDate);
                ArrayAdapter<String> datesAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dates);
                datesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(datesAdapter);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        datePicker.show();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap)
    {
        // Fixed starting view, kept as is when permission is missing or no last known location
        // exists.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.2881, 23.9036), 6.25f));

        // setMyLocationEnabled needs the fine-location permission, so the my-location layer and
        // the last-known lookup run only when it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);

            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();

            if (locationManager != null) {
                // getBestProvider with false also considers disabled providers.
                // getLastKnownLocation returns null when that provider has no fix yet.
                Location location = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, false));

                if (location != null) {
                    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 13.0f));
                    googleMap.addMarker(new MarkerOptions().position(currentLocation));
                    // Storing the fix here lets a report go out without a tap on the map.
                    this.location = currentLocation;
                }
            }
        }

        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // clear removes every marker, so at most one marker shows the chosen spot.
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions().position(latLng));
                location = latLng;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A bare View is the fallback returned if inflation or wiring throws; the catch below only
        // prints the stack trace.
        View rootView = new View(getActivity());

        try {
            rootView = inflater.inflate(R.layout.fragment_map, container, false);

            // The map is a child fragment declared in fragment_map, so it is looked up through the
            // child fragment manager. getMapAsync calls onMapReady later.
            MapFragment migrationMap  = (MapFragment) getChildFragmentManager().findFragmentById(R.id.migrationMap);
            migrationMap.getMapAsync(this);

            speciesSpinner = (Spinner) rootView.findViewById(R.id.species);

            dateSpinner = (Spinner) rootView.findViewById(R.id.dates);
            View openDatePicker = rootView.findViewById(R.id.date_trigger);
            openDatePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(dateSpinner);
                }
            });

            commentSpinner = (Spinner) rootView.findViewById(R.id.comments);
            View openCommentDialog = rootView.findViewById(R.id.comment_trigger);
            openCommentDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommentDialog(commentSpinner);
                }
            });

            Button button = (Button) rootView.findViewById(R.id.button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] speciesTitles = getActivity().getResources().getStringArray(R.array.spinner_titles);

                    // Position 0 counts as no species chosen. The checks run in the order species,
                    // date, comment, location, and only the first failing one shows its toast.
                    if (speciesSpinner.getSelectedItemPosition() == 0) {
                        Toast.makeText(getActivity(), "Nepasirinktas varliagyvis!", Toast.LENGTH_LONG).show();
                    } else if (selectedDate.isEmpty()) {
                        Toast.makeText(getActivity(), "Nepasirinkta data!", Toast.LENGTH_LONG).show();
                    } else if (comment.length() < 10) {
                        Toast.makeText(getActivity(), "Komentaras per trumpas!", Toast.LENGTH_LONG).show();
                    } else if (location == null) {
                        Toast.makeText(getActivity(), "Nepasirinktos koordinat\u0117s!", Toast.LENGTH_LONG).show();
                    } else {
                        // The species title is taken from spinner_titles at the spinner's
                        // position, so that array must line up with the spinner's entries. The
                        // fields are joined with <br/> tags.
                        String message = "R\u016b\u0161is: ".concat(speciesTitles[speciesSpinner.getSelectedItemPosition()]).concat("<br/>")
                                                             .concat("Data: ").concat(selectedDate).concat("<br/>")
                                                             .concat("Komentaras: ").concat(comment);
                        SightingSubmitter submitter = SightingSubmitter.getInstance(getActivity());
                        // Coordinates are sent as decimal strings from String.valueOf(double).
                        submitter.send(message, String.valueOf(location.latitude), String.valueOf(location.longitude));
                        Toast.makeText(getActivity(), "Prane\u0161ta s\u0117kmingai!", Toast.LENGTH_LONG).show();

                        // The species, date and comment are reset with their spinner displays.
                        // The location keeps its marker and value for the next report.
                        speciesSpinner.setSelection(0);
                        selectedDate = "";
                        comment = "";

                        // Reloading the resource arrays restores the spinners' original entries,
                        // which the dialogs had replaced.
                        String[] dates = getActivity().getResources().getStringArray(R.array.spinner_dates);
                        ArrayAdapter<String> datesAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dates);
                        datesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        dateSpinner.setAdapter(datesAdapter);

                        String[] comments = getActivity().getResources().getStringArray(R.array.spinner_comments);
                        ArrayAdapter<String> commentsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, comments);
                        commentsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        commentSpinner.setAdapter(commentsAdapter);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }
}
