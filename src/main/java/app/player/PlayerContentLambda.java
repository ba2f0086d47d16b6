/*
 * Captures every argument of PlayerScreen.PlayerContent (the state, playback position and
 * duration, the mute flag and the control callbacks) and makes that call each time the
 * two-argument function is invoked. The invocation's first argument is passed through.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerContentLambda implements Function2 {
    public final PlayerUiState state;
    public final boolean showControls;
    public final long positionMs;
    public final long durationMs;
    public final boolean muted;
    /**
     * The two Function1 callbacks come before the six Function0 callbacks, which matches the order
     * PlayerContent receives them in.
     */
    public final Function1 onSeekTo;
    public final Function1 onTap;
    public final Function0 onBack;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onNext;
    public final Function0 onPrev;
    public final Function0 onSettings;
    public final int flags;
    /**
     * Unlike flags, extraFlags goes to P.d_2.Z without its lowest bit forced on.
     */
    public final int extraFlags;

    public PlayerContentLambda(PlayerUiState state, boolean showControls, long positionMs, long durationMs, boolean muted, Function1 onSeekTo, Function1 onTap, Function0 onBack, Function0 onPlay, Function0 onPause, Function0 onNext, Function0 onPrev, Function0 onSettings, int flags, int extraFlags) {
        this.state = state;
        this.showControls = showControls;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.muted = muted;
        this.onSeekTo = onSeekTo;
        this.onTap = onTap;
        this.onBack = onBack;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onNext = onNext;
        this.onPrev = onPrev;
        this.onSettings = onSettings;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Arguments keep constructor order; only the first invocation argument and the two wrapped
        // flag values are appended at the end.
        PlayerScreen.PlayerContent(this.state, this.showControls, this.positionMs, this.durationMs, this.muted, this.onSeekTo, this.onTap, this.onBack, this.onPlay, this.onPause, this.onNext, this.onPrev, this.onSettings, (P.p_2) obj, P.d_2.Z(this.flags | 1), P.d_2.Z(this.extraFlags));
        return Unit.INSTANCE;
    }
}
