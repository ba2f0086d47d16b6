package app.player;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

// Fails the attempt with -110 when, after timeoutMs, the same load (reloadKey, retry count) has no stream and
// no error.
public final class TimeoutTask extends B4.j_2 implements H4.e_2 {
    public int label;
    public final long timeoutMs;
    public final PlayerViewModel owner;
    public final int reloadKey;
    public final int retries;

    public TimeoutTask(long timeoutMs, PlayerViewModel owner, int reloadKey, z4.d_2 completion) {
        super(2, completion);
        this.timeoutMs = timeoutMs;
        this.owner = owner;
        this.reloadKey = reloadKey;
        this.retries = owner.retryCount;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((TimeoutTask) l(obj, (z4.d_2) obj2)).p(v4.o_2.a);
    }

    @Override
    public final z4.d_2 l(Object obj, z4.d_2 completion) {
        return new TimeoutTask(this.timeoutMs, this.owner, this.reloadKey, completion);
    }

    @Override
    public final Object p(Object obj) {
        a5.H.G(obj);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(this.timeoutMs, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        PlayerUiState state = (PlayerUiState) this.owner.uiState.getValue();
        if (state.reloadKey == this.reloadKey && this.owner.retryCount == this.retries && state.streamUrl == null && state.errorCode == null) {
            this.owner.retry(-110);
        }
        return v4.o_2.a;
    }
}
