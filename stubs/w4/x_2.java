// Stands for kotlin.collections.MapsKt (minified name): I = mapOf(pairs).
package w4;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class x_2 {
    public static Map I(v4.g_2... pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].c();
        }
        return MapsKt.mapOf(real);
    }
}
