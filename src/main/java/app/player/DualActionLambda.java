/*
 * Packs the arguments of one PlayerScreen call into a two-argument function. Invoking it makes
 * that call with the stored values, passes the invocation's first argument through, and sends the
 * stored flags through P.d_2.Z with their lowest bit set. Each shared field must be read back with
 * the cast that matches the constructor that filled it.
 */
package app.player;

import model.Channel;
import model.EpgEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class for two calls: the first constructor sets mode 0 for ChannelInfo and the second sets
 * mode 1 for ControlBar. The shared fields hold different types per mode, so the casts in invoke depend
 * on which constructor ran.
 */
public final class DualActionLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    /**
     * Holds the EpgEntry in mode 0 and the seek Function1 in mode 1.
     */
    public final Object onChange;
    /**
     * Holds the v4.m_2 value in mode 0 and the next-item Function0 in mode 1.
     */
    public final Object onAction;
    public final long timestamp;
    /**
     * A Function0 in both modes: the channel action in mode 0 and the back action in mode 1.
     */
    public final Function0 action;
    public final int flags;

    public DualActionLambda(Channel channel, boolean favorite, EpgEntry current, v4.m_2 extra, long now, Function0 action, int flags) {
        this.mode = 0;
        this.target = channel;
        this.enabled = favorite;
        this.onChange = current;
        this.onAction = extra;
        this.timestamp = now;
        this.action = action;
        this.flags = flags;
    }

    public DualActionLambda(PlayerUiState state, long timestamp, boolean showControls, Function1 onSeekTo, Function0 onBack, Function0 onNext, int flags) {
        this.mode = 1;
        this.target = state;
        this.timestamp = timestamp;
        this.enabled = showControls;
        this.onChange = onSeekTo;
        this.action = onBack;
        this.onAction = onNext;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the ControlBar branch, so the field casts there must match
        // the second constructor.
        switch (this.mode) {
            case 0:
                P.p_2 p2 = (P.p_2) obj;
                ((Number) obj2).intValue();
                PlayerScreen.ChannelInfo((Channel) this.target, this.enabled, (EpgEntry) this.onChange, (v4.m_2) this.onAction, this.timestamp, this.action, p2, P.d_2.Z(this.flags | 1));
                return Unit.INSTANCE;

            default:
                P.p_2 p3 = (P.p_2) obj;
                ((Number) obj2).intValue();
                PlayerScreen.ControlBar((PlayerUiState) this.target, this.timestamp, this.enabled, (Function1) this.onChange, this.action, (Function0) this.onAction, p3, P.d_2.Z(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
