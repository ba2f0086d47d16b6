/*
 * Waits timeoutMs, then checks whether the load it was started for is still stuck before reporting
 * -110 through retry. It takes reloadKey from its creator and reads the owner's retryCount when it
 * is constructed. So a variant choice, which bumps reloadKey, or any change to retryCount in
 * between makes the check fail, and the task ends without effect. create reads retryCount from the
 * owner again instead of copying it.
 */
package app.player;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Fails the attempt with -110 when, after timeoutMs, the same load (reloadKey, retry count) has no stream and
// no error.
public final class TimeoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final long timeoutMs;
    public final PlayerViewModel owner;
    public final int reloadKey;
    public final int retries;

    public TimeoutTask(long timeoutMs, PlayerViewModel owner, int reloadKey, Continuation completion) {
        super(2, completion);
        this.timeoutMs = timeoutMs;
        this.owner = owner;
        this.reloadKey = reloadKey;
        // Read at construction rather than after the delay, so the check compares against the
        // count as it was when the task was made.
        this.retries = owner.retryCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimeoutTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TimeoutTask(this.timeoutMs, this.owner, this.reloadKey, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(this.timeoutMs, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        PlayerUiState state = (PlayerUiState) this.owner.uiState.getValue();
        // All four must hold. For example, a stream URL that arrives at 9 s of a 10 s timeout
        // prevents the -110.
        if (state.reloadKey == this.reloadKey && this.owner.retryCount == this.retries && state.streamUrl == null && state.errorCode == null) {
            this.owner.retry(-110);
        }
        return Unit.INSTANCE;
    }
}
