// Stands for kotlin.collections.CollectionsKt (minified name): c0 collectionSizeOrDefault.
package w4;

import java.util.Collection;

public final class m_2 {
    public static int c0(Iterable iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : fallback;
    }
}
