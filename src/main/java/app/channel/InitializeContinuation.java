/*
 * Continuation frame for StreamRepository.initialize. A repository slot and the resumed result
 * survive suspension. invokeSuspend sets the sign bit of label before calling initialize again
 * with this frame.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeContinuation extends ContinuationImpl { public StreamRepository repository; public Object result; public int label; public final StreamRepository this$0;

    public InitializeContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(this);
    }
}
