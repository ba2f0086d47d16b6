// Stands for kotlin.collections.CollectionsKt (minified name): n0 getOrNull, m0 firstOrNull.
package w4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    public static Object n0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object m0(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
