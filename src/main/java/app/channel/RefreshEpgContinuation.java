/*
 * Continuation frame for StreamRepository.refreshEpg with no saved locals. invokeSuspend stores
 * the resumed result, sets the sign bit of label and calls refreshEpg again with this frame.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshEpgContinuation extends ContinuationImpl { public Object result; public int label; public final StreamRepository this$0;

    public RefreshEpgContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshEpg(this);
    }
}
