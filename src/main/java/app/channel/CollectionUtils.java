/*
 * Static helpers that wrap a collection in a Spliterator reporting IMMUTABLE, NONNULL and ORDERED,
 * and that add an Integer to a ConcurrentHashMap key-set view.
 */
package app.channel;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CollectionUtils {
    public static Spliterator toSpliterator(Collection collection) {
        return Spliterators.spliterator(collection, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    public static void addToKeySet(ConcurrentHashMap.KeySetView keySetView, Integer value) {
        // The boolean from add is dropped, so adding a duplicate is silently ignored.
        keySetView.add(value);
    }
}
