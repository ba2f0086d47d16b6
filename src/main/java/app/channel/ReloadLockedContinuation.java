package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Holds value and the Mutex mutex across suspension of reloadLocked, alongside the flagged label
 * and result.
 */
public final class ReloadLockedContinuation extends ContinuationImpl { public Object value; public Mutex mutex; public Object result; public int label; public final StreamRepository this$0;

    public ReloadLockedContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reloadLocked(this);
    }
}
