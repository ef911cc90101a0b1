/*
 * Gives read access to the species list through the shared ItemDatabase instance. Callers call
 * openReadable before loadItems. If the query throws a SQLException, it is printed and an empty
 * list is returned instead.
 */
package com.fenrilia.herpetologas.database;

import android.content.Context;

import com.fenrilia.herpetologas.database.models.Species;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ItemRepository {
    private Context context;
    private ItemDatabase database;

    public ItemRepository(Context context) {
        this.context = context;
        initDatabase();
    }

    private void initDatabase() {
        // This is the same instance the seeder writes through.
        database = ItemDatabase.getInstance(context);
    }

    public void openReadable() {
        database.openReadable();
    }

    public List<Species> loadItems() {
        List<Species> items = new ArrayList<>();

        try {
            items = database.getAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return items;
    }

}
