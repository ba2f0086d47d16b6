// Stands for kotlin.collections.CollectionsKt (minified name): Y = listOf(elements).
package w4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    public static List Y(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
