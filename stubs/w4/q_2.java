// Stands for kotlin.collections.CollectionsKt (minified name): e0/f0 addAll.
package w4;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    public static boolean e0(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean f0(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
