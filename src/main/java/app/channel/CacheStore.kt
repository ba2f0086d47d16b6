package app.channel

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.model.LiveStream
import app.model.Movie
import db.CatalogDatabase

// Catalog cache in catalog.db: live streams and each VOD category's titles, as JSON rows.
object CacheStore {
    // Tables live_cache and vod_cache are made by db.CatalogDbHelper.
    private fun db(): SQLiteDatabase = CatalogDatabase.helper!!.writableDatabase

    // Time of the last saved live list, 0 when none (or no database yet).
    fun lastRefresh(): Long {
        if (CatalogDatabase.helper == null) return 0L
        return db().rawQuery("SELECT MAX(saved_at) FROM live_cache", null).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else 0L
        }
    }

    fun saveLive(streams: List<LiveStream>) = write { db, now ->
        db.delete("live_cache", null, null)
        streams.forEach { db.insertWithOnConflict("live_cache", null, row(it.id, it, now), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    fun save(categoryId: Int, movies: List<Movie>) = write { db, now ->
        db.delete("vod_cache", "category_id = ?", arrayOf(categoryId.toString()))
        movies.forEach { movie ->
            val values = row(movie.id, movie, now).apply { put("category_id", categoryId) }
            db.insertWithOnConflict("vod_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    private fun row(id: String, item: Any, now: Long) = ContentValues().apply {
        put("id", id)
        put("json", IptvRepository.gson.toJson(item))
        put("saved_at", now)
    }

    private fun write(block: (SQLiteDatabase, Long) -> Unit) {
        val db = db()
        db.beginTransaction()
        try {
            block(db, System.currentTimeMillis())
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
