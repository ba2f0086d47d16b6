/*
 * A coroutine body that waits delayMs and then calls LiveEngine.release for the player it was made
 * with. LiveEngine.release does nothing when a different player has attached in the meantime.
 * create copies the delay and player into a fresh instance for each run, and invoke builds that
 * instance and runs it at once.
 */
package engine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Releases the live engine for a player after a delay (cancelled when a new release is scheduled or a player
// attaches).
public final class ReleaseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final long delayMs;
    public final Object player;

    public ReleaseTask(long delayMs, Object player, Continuation completion) {
        super(2, completion);
        this.delayMs = delayMs;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReleaseTask(this.delayMs, this.player, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // label 0 marks the first entry: it becomes 1 before the suspension, so the resume after
        // the delay skips the wait and goes straight to the release.
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(this.delayMs, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        LiveEngine.release(this.player);
        return Unit.INSTANCE;
    }
}
