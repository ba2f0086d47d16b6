/*
 * Captures the modifier, label, index, selection state and select callback for
 * PlayerScreen.TrackItem and makes that call whenever the two-argument function is invoked,
 * passing its first argument through.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackLambda implements Function2 {
    public final o0.e_2 modifier;
    public final String label;
    public final int index;
    public final boolean selected;
    public final Function0 onSelect;
    public final int flags;
    public final int extraFlags;

    public TrackLambda(o0.e_2 modifier, String label, int index, boolean selected, Function0 onSelect, int flags, int extraFlags) {
        this.modifier = modifier;
        this.label = label;
        this.index = index;
        this.selected = selected;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only flags gets its lowest bit set and goes through P.d_2.Z; extraFlags is passed as is.
        PlayerScreen.TrackItem(this.modifier, this.label, this.index, this.selected, this.onSelect, (P.p_2) obj, P.d_2.Z(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
