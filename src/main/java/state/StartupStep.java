package state;

import a5.H;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import v4.o_2;
import z4.d_2;

// Frame shared by the startup tasks: runs step once, or every period ms (first after one period) when period > 0.
public abstract class StartupStep extends B4.j_2 implements H4.e_2 {
    public Object L$0;
    public int label;
    protected long period;
    static final long REFRESH = 1200000L;

    protected StartupStep(int arity, d_2 completion) {
        super(arity, completion);
    }

    protected abstract StartupStep make(d_2 completion);

    protected abstract Object step(CoroutineScope scope);

    @Override
    public final Object j(Object scope, Object completion) {
        return ((StartupStep) l(scope, (d_2) completion)).p(o_2.a);
    }

    @Override
    public final d_2 l(Object scope, d_2 completion) {
        StartupStep task = make(completion);
        task.L$0 = scope;
        return task;
    }

    @Override
    public final Object p(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        H.G(result);
        for (;;) {
            if (label == 0 && period > 0) {
                label = 2;
                if (DelayKt.delay(period, this) == suspended) return suspended;
            }
            if (label != 1) {
                label = 1;
                if (step((CoroutineScope) L$0) == suspended) return suspended;
            }
            if (period <= 0) return o_2.a;
            label = 0;
        }
    }
}
