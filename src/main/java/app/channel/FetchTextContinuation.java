/*
 * Continuation frame for StreamRepository.fetchText that keeps a String slot across suspension.
 * invokeSuspend records the resumed result, sets the sign bit of label and re-enters fetchText
 * with null and this frame.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTextContinuation extends ContinuationImpl { public String text; public Object result; public int label; public final StreamRepository this$0;

    public FetchTextContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchText(null, this);
    }
}
