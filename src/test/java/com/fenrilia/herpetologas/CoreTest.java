/*
 * Robolectric tests that start the app through Run and drive Core from its species list to a
 * species page, back again, through recreation and to the about page. They check the action bar
 * title and home-as-up flag and the view texts against the resource arrays. The helpers read text
 * by view id, inspect the support action bar, and tap a list row, then let the main looper run so
 * the page is in place before the assertions.
 */
package com.fenrilia.herpetologas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Throws if no view has the id or if that view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(Core core) {
        return core.getSupportActionBar().getTitle().toString();
    }

    private static boolean showsUp(Core core) {
        // True when the home-as-up bit is set in the action bar's display options.
        return (core.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private static void openPage(Core core, int position) {
        RecyclerView list = (RecyclerView) core.findViewById(R.id.list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs 200 ms of the main looper's posted work so the effects of the tap are applied
        // before the caller asserts.
        Run.idle(200);
    }

    /**
     * The 800dp tall screen is meant to lay out every row, because the loop reads a holder at
     * every position.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void listShowsARowPerSpeciesUnderTheAppName() {
        Core core = Run.startCore();
        assertEquals(core.getString(R.string.app_name), title(core));

        String[] titles = core.getResources().getStringArray(R.array.titles);
        String[] latinTitles = core.getResources().getStringArray(R.array.latin_titles);
        String[] appearances = core.getResources().getStringArray(R.array.appearance);
        RecyclerView list = (RecyclerView) core.findViewById(R.id.list);
        // The titles, Latin titles and appearance arrays are read at the same index, so row i
        // matches entry i of all three.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], text(row, R.id.title));
            assertEquals(latinTitles[i], text(row, R.id.title_latin));
            assertEquals(appearances[i], text(row, R.id.description));
        }
    }

    @Test
    public void tapOnARowOpensItsPageAndAnEmptyFactIsHidden() {
        Core core = Run.startCore();
        String[] titles = core.getResources().getStringArray(R.array.titles);
        String[] facts = core.getResources().getStringArray(R.array.facts);

        openPage(core, 0);
        assertEquals(titles[0], title(core));
        assertTrue(showsUp(core));
        assertEquals(titles[0], text(core.findViewById(R.id.container), R.id.title));
        assertEquals(core.getResources().getStringArray(R.array.behaviour)[0], text(core.findViewById(R.id.container), R.id.behaviour));
        // The fact of row 0 is shown with its heading visible; row 1 below checks the opposite
        // case.
        assertEquals(facts[0], text(core.findViewById(R.id.container), R.id.fact));
        assertEquals(View.VISIBLE, core.findViewById(R.id.factHeading).getVisibility());

        core.onBackPressed();
        // Lets the back navigation finish so the list is there for the next tap.
        Run.idle(100);
        openPage(core, 1);
        // Guards the resource data: the test only means something if the fact at index 1 is empty.
        assertTrue(facts[1].isEmpty());
        assertEquals(View.GONE, core.findViewById(R.id.fact).getVisibility());
        assertEquals(View.GONE, core.findViewById(R.id.factHeading).getVisibility());
    }

    @Test
    public void backRestoresTheListTitleAndLogoThenFinishes() {
        Core core = Run.startCore();
        openPage(core, 2);

        core.onBackPressed();
        Run.idle(100);
        assertEquals(core.getString(R.string.app_name), title(core));
        assertFalse(showsUp(core));
        assertTrue((core.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_USE_LOGO) != 0);
        assertTrue(core.findViewById(R.id.list) != null);
        // The first back only leaves the page; the second one finishes Core.
        assertFalse(core.isFinishing());

        core.onBackPressed();
        assertTrue(core.isFinishing());
    }

    @Test
    public void anOpenPageSurvivesRecreationAndBackStillLeadsToTheList() {
        ActivityController<Core> controller = Run.startCoreController();
        openPage(controller.get(), 2);
        // recreate returns the new Core instance, so later lookups must go through it and not
        // through the old one.
        Core core = controller.recreate().get();
        Run.idle(100);
        String title = core.getResources().getStringArray(R.array.titles)[2];
        assertEquals(title, title(core));
        assertTrue(showsUp(core));
        assertEquals(title, text(core.findViewById(R.id.container), R.id.title));

        core.onBackPressed();
        Run.idle(100);
        assertEquals(core.getString(R.string.app_name), title(core));
        assertFalse(showsUp(core));
        core.onBackPressed();
        assertTrue(core.isFinishing());
    }

    @Test
    public void infoButtonOpensTheAboutPage() {
        Core core = Run.startCore();
        core.findViewById(R.id.info).performClick();
        Run.idle(300);
        assertEquals(core.getString(R.string.about_app), title(core));
        ViewGroup container = (ViewGroup) core.findViewById(R.id.container);
        // AboutFragment returns its TextView as its whole view, so the container's first child is
        // that TextView.
        assertEquals(core.getString(R.string.about_text), ((TextView) container.getChildAt(0)).getText().toString());
    }
}
