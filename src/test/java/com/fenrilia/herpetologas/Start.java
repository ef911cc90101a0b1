/*
 * Debug runner that starts the app through Run and prints Core's action bar title and each row's
 * title with its Latin title.
 */
package com.fenrilia.herpetologas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app in Robolectric as Android would and prints Core's title and the species list.
 * Kept out of the default test run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class Start {

    @Test
    public void start() {
        Core core = Run.startCore();
        System.out.println("Title: " + core.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) core.findViewById(R.id.list);
        // Counts rows from the adapter rather than from the laid-out children, so every position
        // needs a holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row that is off screen has no holder, which the 800dp height in the config is
            // meant to avoid.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = (TextView) row.findViewById(R.id.title);
            TextView latinTitle = (TextView) row.findViewById(R.id.title_latin);
            System.out.println("Species: " + title.getText() + " (" + latinTitle.getText() + ")");
        }
    }
}
