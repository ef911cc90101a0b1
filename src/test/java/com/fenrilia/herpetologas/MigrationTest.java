/*
 * Robolectric tests of the migration page. One checks that the map button opens the map only once
 * location permission is granted. The other checks that the send button rejects a report for
 * species, date, comment and coordinates in that order, posts a complete one to a MockWebServer,
 * then reports from a last known location, and finally fails with a toast once the server is gone.
 * The helpers tap a trigger, fill the dialog it opens and briefly run the looper.
 */
package com.fenrilia.herpetologas;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    private static void send(Core core, String expectedToast) {
        core.findViewById(R.id.button).performClick();
        // Reads only the latest toast, so a step that shows no toast leaves the earlier text in
        // place.
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    private static void comment(Core core, String text) {
        core.findViewById(R.id.comment_trigger).performClick();
        // The dialog's custom view is taken to be the EditText itself.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.idle(10);
    }

    private static void pickDate(Core core) {
        core.findViewById(R.id.date_trigger).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so the 4 here shows as 05 in the dates spinner checked
        // below.
        picker.updateDate(2026, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.idle(10);
    }

    private static void openMap(Core core) {
        core.findViewById(R.id.map).performClick();
        Run.idle(300);
    }

    @Test
    public void mapButtonAsksForLocationAndOpensTheMapOnlyWhenGranted() {
        Core core = Run.startCore();
        core.findViewById(R.id.map).performClick();
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(core).getLastRequestedPermission().requestedPermissions[0]);

        // Delivers the permission answer straight to Core's callback with request code 0.
        core.onRequestPermissionsResult(0, new String[] {ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Reikalinga prieiga prie GPS!", ShadowToast.getTextOfLatestToast());
        Run.idle(300);
        // After a denial the title stays the app name, so the map did not open.
        assertEquals(core.getString(R.string.app_name), core.getSupportActionBar().getTitle().toString());

        core.onRequestPermissionsResult(0, new String[] {ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        Run.idle(300);
        assertEquals(core.getString(R.string.migration_route), core.getSupportActionBar().getTitle().toString());
        assertTrue(core.getFragmentManager().findFragmentById(R.id.container) instanceof MigrationFragment);
    }

    @Test
    public void reportChecksEachPartInOrderThenPostsTheSighting() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two responses cover the two reports that succeed; the third report is sent after
        // shutdown.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        // The path checked below expects herpetologas/ to be appended to this base.
        System.setProperty("herpetologas.api", server.url("/applications/").toString());
        // Granted before Core starts, so opening the map needs no permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);

        Core core = Run.startCore();
        openMap(core);

        send(core, "Nepasirinktas varliagyvis!");
        Spinner species = (Spinner) core.findViewById(R.id.species);
        // Position 0 counts as no species: the first send fails with it selected, and a successful
        // send resets the spinner to it.
        species.setSelection(2);
        send(core, "Nepasirinkta data!");

        pickDate(core);
        assertEquals("2026-05-09", ((Spinner) core.findViewById(R.id.dates)).getSelectedItem());
        send(core, "Komentaras per trumpas!");

        // A comment that is too short is refused at the dialog with its own toast, so the next
        // send still fails on the comment.
        comment(core, "Per maža");
        assertEquals("Tekstas per trumpas!", ShadowToast.getTextOfLatestToast());
        send(core, "Komentaras per trumpas!");
        comment(core, "Dvi prie tvenkinio");
        send(core, "Nepasirinktos koordinat\u0117s!");

        MigrationFragment migration = (MigrationFragment) core.getFragmentManager().findFragmentById(R.id.container);
        View map = migration.getChildFragmentManager().findFragmentById(R.id.migrationMap).getView();
        // If this tap reaches GoogleMap.click, the centre gives zero offsets and therefore the
        // camera target itself as the reported point.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        send(core, "Prane\u0161ta s\u0117kmingai!");
        assertEquals(0, species.getSelectedItemPosition());

        // Waits up to 10 seconds for the post made by the app's background work; a null on timeout
        // would fail at the next line.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/applications/herpetologas/", request.getPath());
        // The exact body fixes the field order and requires text to be percent-encoded UTF-8, with
        // spaces as %20.
        assertEquals("comment=R%C5%AB%C5%A1is%3A%20Pievin%C4%97%20varl%C4%97%3Cbr%2F%3EData%3A%202026-05-09"
                + "%3Cbr%2F%3EKomentaras%3A%20Dvi%20prie%20tvenkinio&latitude=55.2881&longitude=23.9036",
                request.getBody().readUtf8());

        // A map opened with a last known location reports from that fix without a tap.
        core.onBackPressed();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(54.6872);
        fix.setLongitude(25.2797);
        // The fix is set before the map reopens, so the page takes its coordinates from it without
        // a tap.
        shadowOf((LocationManager) core.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        openMap(core);
        ((Spinner) core.findViewById(R.id.species)).setSelection(4);
        pickDate(core);
        comment(core, "Kūmutė griovyje");
        send(core, "Prane\u0161ta s\u0117kmingai!");
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().endsWith("&latitude=54.6872&longitude=25.2797"));

        // Without a connection the report fails with a toast.
        server.shutdown();
        ((Spinner) core.findViewById(R.id.species)).setSelection(1);
        pickDate(core);
        comment(core, "Varlė prie kelio");
        // With the server down the send still shows success first, so the failure toast arrives
        // later from the network attempt.
        send(core, "Prane\u0161ta s\u0117kmingai!");
        // Each sleep gives the background request time to fail, and idling the looper delivers its
        // toast; the loop runs at most 100 rounds.
        for (int i = 0; i < 100 && !"Įjunkite internetą!".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Run.idle(50);
        }
        assertEquals("Įjunkite internetą!", ShadowToast.getTextOfLatestToast());
    }
}
