/*
 * Continuation frame for StreamRepository.collectEntries. Three untyped slots keep local values
 * across suspension. invokeSuspend stores the resumed result, sets the sign bit of label and
 * re-enters collectEntries with this frame.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEntriesContinuation extends ContinuationImpl { public Object firstValue; public Object secondValue; public Object thirdValue; public Object result; public int label; public final StreamRepository this$0;

    public CollectEntriesContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectEntries(null, this);
    }
}
