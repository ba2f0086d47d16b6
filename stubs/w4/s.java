// Stands for kotlin.collections.EmptyList (minified name): i = emptyList().
package w4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class s {
    public static final List i = CollectionsKt.emptyList();
}
