/*
 * Turns a stored int into a Float on demand, with mode choosing the scale.
 */
package app.player;

import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

public final class ScaleProvider implements Function0 {
    public final int mode;
    public final int value;

    public ScaleProvider(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Values above 1024 clamp to 1.0, and 40 or less clamp to 0.04.
            case 0:
                // 512 gives 0.5 before coerceIn is applied with 0.04 and 1.0.
                return Float.valueOf(RangesKt.coerceIn(value / 1024.0f, 0.04f, 1.0f));
            // There is no clamp here: 150 gives 1.5.
            default:
                return Float.valueOf(value / 100.0f);
        }
    }
}
