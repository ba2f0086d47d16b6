/*
 * Keeps Stream and Category objects as Gson JSON rows in one stream_store table of catalog.db,
 * keyed by kind and id and stamped with the save time. save writes a whole list in one
 * transaction, getStreams and getCategories decode every row of their kind, and cleanUp deletes
 * rows older than MAX_AGE. Every access goes through db(), which creates the table on its first
 * call.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.Category;
import app.model.Stream;
import com.google.gson.Gson;
import db.CatalogDatabase;
import java.util.ArrayList;
import java.util.List;

// The stream lists and categories kept in catalog.db as JSON rows, read back at start by SyncCoroutine.
public final class StreamStore {
    public static final StreamStore INSTANCE = new StreamStore();
    // Rows not saved again within 7 days are dropped by cleanUp.
    public static final long MAX_AGE = 604800000L;
    private static final Gson gson = new Gson();
    /**
     * Lets db() run CREATE TABLE only once per process; IF NOT EXISTS keeps that call harmless
     * when the table already exists.
     */
    private static volatile boolean created;

    private static SQLiteDatabase db() {
        SQLiteDatabase db = CatalogDatabase.helper.getWritableDatabase();
        if (!created) {
            // The key is (kind, id), so a stream and a category may share an id.
            db.execSQL("CREATE TABLE IF NOT EXISTS stream_store (kind TEXT NOT NULL, id TEXT NOT NULL, json TEXT NOT NULL, saved_at INTEGER NOT NULL, PRIMARY KEY (kind, id))");
            created = true;
        }
        return db;
    }

    public static List getStreams() {
        return read("stream", Stream.class);
    }

    public static List getCategories() {
        return read("category", Category.class);
    }

    /**
     * Each row is decoded as the given class, and the list keeps the query's row order.
     */
    private static List read(String kind, Class type) {
        ArrayList list = new ArrayList();
        try (Cursor c = db().rawQuery("SELECT json FROM stream_store WHERE kind = ?", new String[]{kind})) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), type));
            }
        }
        return list;
    }

    // Saves streams (Stream) or categories (Category), replacing rows with the same id.
    public static void save(List items) {
        SQLiteDatabase db = db();
        long now = System.currentTimeMillis();
        db.beginTransaction();
        try {
            for (Object item : items) {
                ContentValues values = new ContentValues();
                // Any item that is not a Stream is cast to Category.
                boolean isStream = item instanceof Stream;
                values.put("kind", isStream ? "stream" : "category");
                // A Category's Int id is stored as text, e.g. 5 becomes "5", so it shares the id
                // column with Stream ids.
                values.put("id", isStream ? ((Stream) item).getId() : String.valueOf(((Category) item).getId()));
                values.put("json", gson.toJson(item));
                // The whole batch gets the same timestamp.
                values.put("saved_at", now);
                db.insertWithOnConflict("stream_store", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static int cleanUp() {
        // The cutoff is now minus 604800000 ms; the count of deleted rows is returned.
        return db().delete("stream_store", "saved_at < ?", new String[]{String.valueOf(System.currentTimeMillis() - MAX_AGE)});
    }
}
