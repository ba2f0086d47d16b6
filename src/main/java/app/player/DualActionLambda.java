package app.player;

import model.Channel;
import model.EpgEntry;

/**
 * One class for two calls: the first constructor sets mode 0 for ChannelInfo and the second sets
 * mode 1 for ControlBar. The shared fields hold different types per mode, so the casts in j depend
 * on which constructor ran.
 */
public final class DualActionLambda implements H4.e_2 {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final Object onChange;
    public final Object onAction;
    public final long timestamp;
    public final H4.a action;
    public final int flags;

    /**
     * By position the arguments are the channel, a flag, an EPG entry, a v4.m_2 value, a long and
     * an action, whatever their names say.
     */
    public DualActionLambda(Channel channel, boolean list, EpgEntry startMs, v4.m_2 endMs, long inLam, H4.a allowEmpty, int flags) {
        this.mode = 0;
        this.target = channel;
        this.enabled = list;
        this.onChange = startMs;
        this.onAction = endMs;
        this.timestamp = inLam;
        this.action = allowEmpty;
        this.flags = flags;
    }

    public DualActionLambda(PlayerUiState state, long timestamp, boolean showControls, H4.c_2 onSeekTo, H4.a onBack, H4.a onNext, int flags) {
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
    public final Object j(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                P.p_2 p2 = (P.p_2) obj;
                ((Number) obj2).intValue();
                PlayerScreen.ChannelInfo((Channel) this.target, this.enabled, (EpgEntry) this.onChange, (v4.m_2) this.onAction, this.timestamp, this.action, p2, P.d_2.Z(this.flags | 1));
                return v4.o_2.a;

            default:
                P.p_2 p3 = (P.p_2) obj;
                ((Number) obj2).intValue();
                PlayerScreen.ControlBar((PlayerUiState) this.target, this.timestamp, this.enabled, (H4.c_2) this.onChange, this.action, (H4.a) this.onAction, p3, P.d_2.Z(this.flags | 1));
                return v4.o_2.a;
        }
    }
}
