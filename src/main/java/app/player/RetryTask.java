/*
 * Waits two seconds and then calls the owner's startPlayback once. Label 0 marks the first entry,
 * which starts the delay. If the delay suspends, the coroutine resumes with label 1 and goes
 * straight to startPlayback. Cancelling during the wait means startPlayback is never reached.
 */
package app.player;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Starts playback again after a pause (the player's loadJob; a new load cancels it).
public final class RetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PlayerViewModel owner;

    public RetryTask(PlayerViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RetryTask(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resume, including cancellation during the delay, is rethrown here
        // before anything else runs.
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(2000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        this.owner.startPlayback();
        return Unit.INSTANCE;
    }
}
