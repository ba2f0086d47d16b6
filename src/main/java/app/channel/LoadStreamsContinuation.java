/*
 * Continuation frame for StreamRepository.loadStreams that keeps a StreamType and a category id
 * across suspension. invokeSuspend stores the result, sets the sign bit of label and re-enters
 * loadStreams with 0, this frame and null.
 */
package app.channel;

import app.model.StreamType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStreamsContinuation extends ContinuationImpl { public StreamType type; public int categoryId; public Object result; public int label; public final StreamRepository this$0;

    public LoadStreamsContinuation(StreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadStreams(0, this, null);
    }
}
