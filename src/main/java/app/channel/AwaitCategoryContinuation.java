package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Deferred;

public final class AwaitCategoryContinuation extends ContinuationImpl { public int categoryId; public Deferred deferred; public Object result; public int label; public final StreamRepository this$0;

    public AwaitCategoryContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // awaitCategory is re-entered with 0 and null; categoryId and the Deferred deferred are what
        // this frame keeps.
        return this.this$0.awaitCategory(0, this, null);
    }
}
