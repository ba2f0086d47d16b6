package app.player;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

// Starts playback again after a pause (the player's loadJob; a new load cancels it).
public final class RetryTask extends B4.j_2 implements H4.e_2 {
    public int label;
    public final PlayerViewModel owner;

    public RetryTask(PlayerViewModel owner, z4.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((RetryTask) l(obj, (z4.d_2) obj2)).p(v4.o_2.a);
    }

    @Override
    public final z4.d_2 l(Object obj, z4.d_2 completion) {
        return new RetryTask(this.owner, completion);
    }

    @Override
    public final Object p(Object obj) {
        a5.H.G(obj);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(2000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        this.owner.startPlayback();
        return v4.o_2.a;
    }
}
