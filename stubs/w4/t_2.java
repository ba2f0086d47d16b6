// Stands for kotlin.collections.EmptyMap (minified name): i = emptyMap().
package w4;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class t_2 {
    public static final Map i = MapsKt.emptyMap();
}
