package engine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

// Releases the live engine for a player after a delay (cancelled when a new release is scheduled or a player
// attaches).
public final class ReleaseTask extends B4.j_2 implements H4.e_2 {
    public int label;
    public final long delayMs;
    public final Object player;

    public ReleaseTask(long delayMs, Object player, z4.d_2 completion) {
        super(2, completion);
        this.delayMs = delayMs;
        this.player = player;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ReleaseTask) l(obj, (z4.d_2) obj2)).p(v4.o_2.a);
    }

    @Override
    public final z4.d_2 l(Object obj, z4.d_2 completion) {
        return new ReleaseTask(this.delayMs, this.player, completion);
    }

    @Override
    public final Object p(Object obj) {
        a5.H.G(obj);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(this.delayMs, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        LiveEngine.release(this.player);
        return v4.o_2.a;
    }
}
