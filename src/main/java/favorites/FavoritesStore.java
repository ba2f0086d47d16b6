/*
 * Reads and rewrites two Gson-encoded JSON lists in one SharedPreferences file: favourite entries
 * and recently played ids. Each change reads the whole list, edits it in memory and writes it back
 * with apply. The synchronized methods keep these read-modify-write steps from interleaving within
 * the process. AppGlobals.appCtx must be set before the first call.
 */
package favorites;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import model.FavoriteEntry;
import state.AppGlobals;

// Favourites and recently played ids, kept as JSON in the app's "favorites" preferences.
public final class FavoritesStore {
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        return AppGlobals.appCtx.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    private static <T> List<T> read(String key, TypeToken<List<T>> type) {
        List<T> list = gson.fromJson(prefs().getString(key, "[]"), type.getType());
        // Gson yields null for an empty stored value, so callers get a new empty list instead.
        return list != null ? list : new ArrayList<>();
    }

    public static List<FavoriteEntry> getFavorites() {
        return read("favorites", new TypeToken<List<FavoriteEntry>>() {});
    }

    public static synchronized boolean isFavorite(String id) {
        for (FavoriteEntry entry : getFavorites()) {
            if (entry.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    // Adds the entry, or removes it when its id is already a favourite.
    public static synchronized void toggle(FavoriteEntry entry) {
        List<FavoriteEntry> list = getFavorites();
        // removeIf returns false when no entry has this id, and only then is the entry put at the
        // front, so an id is never stored twice.
        if (!list.removeIf(e -> e.getId().equals(entry.getId()))) {
            list.add(0, entry);
        }
        prefs().edit().putString("favorites", gson.toJson(list)).apply();
    }

    // Most recent first, at most 20.
    public static synchronized void addRecent(String id) {
        List<String> list = read("recent", new TypeToken<List<String>>() {});
        // Removing first keeps each id once; e.g. recent [a, b, c] with b added becomes [b, a, c].
        list.remove(id);
        list.add(0, id);
        // With 21 ids after the insert, only the first 20 are written and the oldest is dropped.
        prefs().edit().putString("recent", gson.toJson(list.subList(0, Math.min(20, list.size())))).apply();
    }
}
