/*
 * Stores the title, subtitle, offsets and color for PlayerScreen.Overlay and makes that call on
 * each invocation, passing the first argument through. The color value is used as the flags value:
 * its lowest bit is set before it goes through P.d_2.Z.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final float offsetX;
    public final float offsetY;
    public final int color;

    public OverlayLambda(String title, String subtitle, float offsetX, float offsetY, int color) {
        this.title = title;
        this.subtitle = subtitle;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        PlayerScreen.Overlay(this.title, this.subtitle, this.offsetX, this.offsetY, (P.p_2) obj, P.d_2.Z(this.color | 1));
        return Unit.INSTANCE;
    }
}
