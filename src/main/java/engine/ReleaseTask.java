package engine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

// Releases the live engine after a delay (cancelled when a new release is scheduled).
public final class ReleaseTask extends B4.j_2 implements H4.e_2 {
    public int label;
    public final long delayMs;

    public ReleaseTask(long delayMs, z4.d_2 completion) {
        super(2, completion);
        this.delayMs = delayMs;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ReleaseTask) l(obj, (z4.d_2) obj2)).p(v4.o_2.a);
    }

    @Override
    public final z4.d_2 l(Object obj, z4.d_2 completion) {
        return new ReleaseTask(this.delayMs, completion);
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
        LiveEngine.release();
        return v4.o_2.a;
    }
}
