package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// catalog.db: the IPTV catalog cache (live streams, VOD titles per category) that app.channel.CacheStore writes.
public final class CatalogDbHelper extends SQLiteOpenHelper {
    public CatalogDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS live_cache (id TEXT PRIMARY KEY, json TEXT NOT NULL, saved_at INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS vod_cache (category_id INTEGER NOT NULL, id TEXT NOT NULL, json TEXT NOT NULL, saved_at INTEGER NOT NULL, PRIMARY KEY (category_id, id))");
    }

    // A cache only: an older layout is dropped and made again.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS live_cache");
        db.execSQL("DROP TABLE IF EXISTS vod_cache");
        onCreate(db);
    }
}
