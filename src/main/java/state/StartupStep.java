/*
 * A hand-built suspend state machine: invoke asks create for a fresh copy through make, stores the
 * scope in L$0 and drives invokeSuspend. Subclasses supply only make and step, and they set period
 * to make the step repeat. REFRESH is the shared period of 1,200,000 ms, or 20 minutes.
 */
package state;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Frame shared by the startup tasks: runs step once, or every period ms (first after one period) when period > 0.
public abstract class StartupStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public int label;
    protected long period;
    static final long REFRESH = 1200000L;

    protected StartupStep(int arity, Continuation completion) {
        super(arity, completion);
    }

    protected abstract StartupStep make(Continuation completion);

    protected abstract Object step(CoroutineScope scope);

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupStep) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        StartupStep task = make(completion);
        task.L$0 = scope;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // label marks where a resumed call picks up: 0 before the delay, 2 after it, 1 after step.
        // With period 0, step runs and Unit returns. With REFRESH the loop goes delay, step, label
        // 0, then delay again until cancelled. A failed delay or step arrives as result and is
        // rethrown by throwOnFailure.
        for (;;) {
            if (label == 0 && period > 0) {
                label = 2;
                if (DelayKt.delay(period, this) == suspended) return suspended;
            }
            if (label != 1) {
                label = 1;
                if (step((CoroutineScope) L$0) == suspended) return suspended;
            }
            if (period <= 0) return Unit.INSTANCE;
            label = 0;
        }
    }
}
