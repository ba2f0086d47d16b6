package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Two untyped values and a Mutex mutex are held here for updateLocked, alongside result and the
 * sign-flagged label.
 */
public final class UpdateLockedContinuation extends ContinuationImpl { public Object firstValue; public Object secondValue; public Mutex mutex; public Object result; public int label; public final StreamRepository this$0;

    public UpdateLockedContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLocked(this);
    }
}
