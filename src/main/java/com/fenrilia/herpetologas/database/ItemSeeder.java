/*
 * Builds species rows from parallel resource arrays and writes them to the shared database, or
 * empties that database. populate opens a writable handle, reads every array, makes one Species
 * per title, inserts them in one batch and closes the handle. resetDatabase opens a handle, drops
 * and recreates the table, then closes it.
 */
package com.fenrilia.herpetologas.database;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import com.fenrilia.herpetologas.R;
import com.fenrilia.herpetologas.database.models.Species;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ItemSeeder {

    /**
     * This counter is used only for the log line after the insert.
     */
    private int insertedCount = 0;

    private Context context;
    private ItemDatabase database;
    private List<Species> items = new ArrayList<>();

    public ItemSeeder(Context context) {
        this.context = context;
        database = ItemDatabase.getInstance(this.context);
    }

    private void seedItems() {
        database.openWritable();

        String[] titles = context.getResources().getStringArray(R.array.titles),
        latinTitles = context.getResources().getStringArray(R.array.latin_titles);
        TypedArray thumbs = context.getResources().obtainTypedArray(R.array.thumbs),
                zooms = context.getResources().obtainTypedArray(R.array.images);
        String[] appearances = context.getResources().getStringArray(R.array.appearance),
                behaviours = context.getResources().getStringArray(R.array.behaviour),
                diversities = context.getResources().getStringArray(R.array.diversity),
                fact = context.getResources().getStringArray(R.array.facts);

        // The length of titles sets the row count. Every other array needs at least as many
        // entries, or indexing throws ArrayIndexOutOfBoundsException. A thumb or zoom entry that
        // is not a resource yields -1.
        for (int i = 0; i < titles.length; i++) {
            insertedCount++;
            String title = titles[i],
            titleLatin = latinTitles[i];
            int thumb = thumbs.getResourceId(i, -1),
                    zoom = zooms.getResourceId(i, -1);
            String appearance = appearances[i],
                    behaviour = behaviours[i],
                    diversity = diversities[i],
                    facts = fact[i];

            // Ids follow position from 1, so the third title gets id 3. insertAll ignores them and
            // lets the table assign its own.
            items.add(new Species(i + 1, title, titleLatin, thumb, zoom, appearance, behaviour, diversity, facts));
        }

        // TypedArrays must be recycled once read. Doing it before the insert releases them even if
        // the insert fails.
        thumbs.recycle();
        zooms.recycle();

        try {
            database.insertAll(items);
            Log.d("Herpetologas", "Total items inserted: " + insertedCount);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The handle is closed whether or not the insert threw, because the SQLException is caught
        // above.
        database.closeDatabase();
    }

    public void populate() {
        seedItems();
    }


    public void resetDatabase() {
        database.openWritable();
        database.reset();
        database.closeDatabase();
    }

}
