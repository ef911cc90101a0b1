/*
 * Keeps the species in a single SQLite table and converts rows to and from Species objects.
 * Callers take the shared instance and call openReadable or openWritable, which store the handle
 * in database. Only after that may they call getAll, insertAll or reset, and closeDatabase closes
 * that same handle. Creating or upgrading the schema drops and recreates the one table, so an
 * upgrade discards every row.
 */
package com.fenrilia.herpetologas.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.fenrilia.herpetologas.database.models.Species;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ItemDatabase extends SQLiteOpenHelper {

    private static ItemDatabase instance = null;
    /**
     * The order of these columns fixes the cursor indices read in getAll. Index 0 is id, 3 and 4
     * are thumb and zoom as integers, and the rest are text.
     */
    private static final String[] columns = {
            "id", "title", "titleLatin", "thumb", "zoom", "appearance", "behaviour", "diversity", "facts"
    };
    /**
     * This handle is set by openReadable or openWritable and is null until one of them runs, so
     * every query method needs one of them called first.
     */
    private SQLiteDatabase database;

    public ItemDatabase(Context context) {
        // This is version 1. Raising it makes the helper call onUpgrade, which rebuilds the table
        // empty.
        super(context, "entomologist_items.db", null, 1);
    }

    public static ItemDatabase getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the shared helper from holding on to a
            // short-lived activity.
            instance = new ItemDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public List<Species> getAll() throws SQLException {
        List<Species> items = new ArrayList<>();

        // Reads every row in ascending id order, with no filter and no limit.
        Cursor cursor = database.query("entomo_items", columns, null, null, null, null,
                "id " , null);

        // moveToFirst returns false for an empty table, so the result is then an empty list rather
        // than an error.
        if (cursor.moveToFirst()) {
            do {
                items.add(new Species(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8)
                ));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return items;
    }

    public void insertAll(List<Species> items) throws SQLException {
        // id is left out so that AUTOINCREMENT assigns it. The id carried by each Species is not
        // stored.
        String sql = "INSERT INTO entomo_items ( title, titleLatin, thumb, zoom, appearance, behaviour, diversity, facts) VALUES ( ?, ?, ?, ?, ?, ?, ?, ? )";
        SQLiteStatement statement = database.compileStatement(sql);
        // One transaction around the loop commits all rows together instead of once per row.
        // bindString throws on a null value, so every text field of each item must be non-null.
        database.beginTransactionNonExclusive();

        for (int i = 0; i < items.size(); i++) {
            statement.bindString(1, items.get(i).title);
            statement.bindString(2, items.get(i).titleLatin);
            statement.bindLong(3, items.get(i).thumb);
            statement.bindLong(4, items.get(i).zoom);
            statement.bindString(5, items.get(i).appearance);
            statement.bindString(6, items.get(i).behaviour);
            statement.bindString(7, items.get(i).diversity);
            statement.bindString(8, items.get(i).facts);
            statement.execute();
            // Clearing the bindings lets the one compiled statement be reused for the next row.
            statement.clearBindings();
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        statement.close();
    }

    public void openReadable() {
        database = this.getReadableDatabase();
    }

    public void openWritable() {
        database = this.getWritableDatabase();
    }

    public void closeDatabase() {
        database.close();
    }

    /**
     * Empties the table by dropping and recreating it. A writable handle must already be open.
     */
    public void reset() {
        database.execSQL("DROP TABLE IF EXISTS entomo_items");
        this.onCreate(database);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        String create = "CREATE TABLE entomo_items(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, titleLatin TEXT, thumb INTEGER, zoom INTEGER, appearance TEXT, behaviour TEXT, diversity TEXT, facts TEXT);";

        database.execSQL(create);
        Log.d("Herpetologas", "Tree items created!");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS entomo_items");
        this.onCreate(database);
    }

}
