/*
 * Continuation frame for StreamRepository.refreshCategories with no saved locals. invokeSuspend
 * stores the resumed result, sets the sign bit of label and calls refreshCategories again with
 * this frame.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshCategoriesContinuation extends ContinuationImpl { public Object result; public int label; public final StreamRepository this$0;

    public RefreshCategoriesContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshCategories(this);
    }
}
