// Stands for kotlin.collections.CollectionsKt (minified name): K = listOf(element).
package b5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a {
    public static List K(Object element) {
        return CollectionsKt.listOf(element);
    }
}
