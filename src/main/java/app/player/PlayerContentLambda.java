package app.player;

/**
 * Holds every argument of PlayerScreen.PlayerContent so the call can be repeated with the same
 * values. j casts its first argument to P.p_2 and ignores the second after unboxing it.
 */
public final class PlayerContentLambda implements H4.e_2 {
    public final PlayerUiState state;
    public final boolean showControls;
    public final long positionMs;
    public final long durationMs;
    public final boolean muted;
    public final H4.c_2 onSeekTo;
    public final H4.c_2 onTap;
    public final H4.a onBack;
    public final H4.a onPlay;
    public final H4.a onPause;
    public final H4.a onNext;
    public final H4.a onPrev;
    public final H4.a onSettings;
    public final int flags;
    public final int extraFlags;

    public PlayerContentLambda(PlayerUiState state, boolean showControls, long positionMs, long durationMs, boolean muted, H4.c_2 onSeekTo, H4.c_2 onTap, H4.a onBack, H4.a onPlay, H4.a onPause, H4.a onNext, H4.a onPrev, H4.a onSettings, int flags, int extraFlags) {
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
    public final Object j(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // flags always has its lowest bit set before P.d_2.Z; extraFlags goes through P.d_2.Z
        // unchanged.
        PlayerScreen.PlayerContent(this.state, this.showControls, this.positionMs, this.durationMs, this.muted, this.onSeekTo, this.onTap, this.onBack, this.onPlay, this.onPause, this.onNext, this.onPrev, this.onSettings, (P.p_2) obj, P.d_2.Z(this.flags | 1), P.d_2.Z(this.extraFlags));
        return v4.o_2.a;
    }
}
