/*
 * Hosts the app's fragment screens in R.id.container. onCreate opens the repository, loads three
 * typefaces and wires the toolbar, then shows TreeFragment as the first screen. Selecting a
 * species, tapping the map button (after a location-permission check) or tapping the info button
 * each post a 200 ms delayed showFragment that also swaps the logo for an up arrow. titleStack
 * holds one title per back-stack entry, so onBackPressed and a recreated activity can restore the
 * matching toolbar title. The repository and typefaces live in static fields that fragments read
 * through the static getters, so they are null until onCreate has run.
 */
package com.fenrilia.herpetologas;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.fenrilia.herpetologas.database.ItemRepository;
import com.fenrilia.herpetologas.database.models.Species;
import com.fenrilia.herpetologas.helpers.PermissionHelper;
import com.fenrilia.herpetologas.widgets.TypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public class Core extends AppCompatActivity implements TreeFragment.OnItemSelectedListener {
    private static ItemRepository database;
    private static Typeface bookTypeface;
    private static Typeface italicTypeface;
    private static Typeface boldTypeface;
    private FragmentManager fragmentManager;
    /**
     * One title per showFragment call, kept in step with the fragment back stack: showFragment
     * pushes, onBackPressed pops, and the last entry is the title on screen.
     */
    private List<String> titleStack = new ArrayList<>();
    private ActionBar actionBar;

    /**
     * Spans the whole title with the book typeface. It needs actionBar from setupViews and the
     * typeface from loadTypefaces, so it must not run before both.
     */
    private void setActionBarTitle(String title)
    {
        SpannableStringBuilder styledTitle = new SpannableStringBuilder(title);

        styledTitle.setSpan(new TypefaceSpan("", getBookTypeface()), 0, styledTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        actionBar.setTitle(styledTitle);
    }

    public static ItemRepository getDatabase() {
        return database;
    }

    public static Typeface getBookTypeface() {
        return bookTypeface;
    }
    public static Typeface getItalicTypeface() {
        return italicTypeface;
    }
    public static Typeface getBoldTypeface() {
        return boldTypeface;
    }

    private void showMigrationFragment()
    {
        final Fragment migrationFragment = new MigrationFragment();

        // The Handler is created on the UI thread, so the transaction runs there 200 ms later.
        // Hiding the logo and showing the up arrow mark a screen above the root.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragment(migrationFragment, getString(R.string.migration_route), true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
            }
        }, 200);
    }

    private void loadTypefaces()
    {
        bookTypeface = Typeface.createFromAsset(getAssets(), "gentona-book.otf");
        italicTypeface = Typeface.createFromAsset(getAssets(), "gentona-extra-light-italic.otf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "gentona-bold.otf");
    }

    public void showFragment(Fragment fragment, String title, boolean fade)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(fade ? FragmentTransaction.TRANSIT_FRAGMENT_FADE : FragmentTransaction.TRANSIT_NONE);
        transaction.replace(R.id.container, fragment);
        // Every screen goes on the back stack, the root included, so the stack count equals
        // titleStack's size, and onBackPressed relies on that.
        transaction.addToBackStack(null);
        transaction.commit();

        setActionBarTitle(title);

        titleStack.add(title);
    }

    @Override
    public void onItemSelected(final Species species) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragment(SpeciesPageFragment.newInstance(species), species.title, true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
            }
        }, 200);
    }

    public void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setLogo(R.mipmap.ic_logo);
        actionBar.setDisplayUseLogoEnabled(true);

        ImageButton mapTrigger = (ImageButton) findViewById(R.id.map);
        mapTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is the one onRequestPermissionsResult checks. When this call
                // returns true the map opens at once; otherwise it opens only from that callback.
                if (PermissionHelper.requestLocationPermission(Core.this, 0)) {
                    showMigrationFragment();
                }
            }
        });

        ImageButton infoTrigger = (ImageButton) findViewById(R.id.info);
        infoTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Fragment aboutFragment = new AboutFragment();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFragment(aboutFragment, getString(R.string.about_app), true);
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setDisplayUseLogoEnabled(false);
                    }
                }, 200);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // The root TreeFragment is itself a back-stack entry, so a count of 1 means only the root
        // is showing. Back then finishes the activity instead of emptying the container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            // popBackStack is asynchronous, so the count read below is still the count from before
            // this pop.
            fragmentManager.popBackStack();
            titleStack.remove(titleStack.size() - 1);
            setActionBarTitle(titleStack.get(titleStack.size() - 1));
            // A count of 2 before the pop means only the root remains. For example, the titles
            // [app name, species] become [app name], and the logo returns in place of the up
            // arrow.
            if (fragmentManager.getBackStackEntryCount() == 2) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayUseLogoEnabled(true);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core);

        // A new repository replaces the static one each time the activity is created, and it is
        // opened for reading before the first fragment is shown below.
        database = new ItemRepository(this);
        getDatabase().openReadable();

        fragmentManager = getFragmentManager();

        // Typefaces load before setupViews and showFragment because setActionBarTitle reads the
        // book typeface.
        loadTypefaces();
        setupViews();

        // A recreated activity gets its back stack back from the system, so only the titles and
        // the bar flags are restored.
        if (savedInstanceState == null) {
            showFragment(new TreeFragment(), getString(R.string.app_name), false);
        } else {
            titleStack = savedInstanceState.getStringArrayList("titles");
            setActionBarTitle(titleStack.get(titleStack.size() - 1));
            actionBar.setDisplayHomeAsUpEnabled(titleStack.size() > 1);
            actionBar.setDisplayUseLogoEnabled(titleStack.size() == 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putStringArrayList takes an ArrayList, so the List field is copied into one.
        outState.putStringArrayList("titles", new ArrayList<>(titleStack));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow acts exactly like back: it pops one screen, or finishes
                // the activity at the root.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 0) {
            // An empty grantResults counts as a denial and shows the toast. Only the first result
            // is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showMigrationFragment();
            } else {
                Toast.makeText(this, "Reikalinga prieiga prie GPS!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
