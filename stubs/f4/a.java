// Stands for kotlin.ranges.RangesKt (minified name): p = coerceIn.
package f4;

import kotlin.ranges.RangesKt;

public final class a {
    public static float p(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
