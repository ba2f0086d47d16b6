/*
 * Holds the resume state for HomeRepository.fetchAlternate. On resume it stores the incoming
 * result in value, marks label and calls fetchAlternate again with itself as the continuation.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of HomeRepository.fetchAlternate.
public final class FetchAlternateStep extends ContinuationImpl {
    public Object value;
    public int label;
    public final HomeRepository owner;

    public FetchAlternateStep(HomeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing in MIN_VALUE sets only the top bit, so the step number in the lower bits
        // survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAlternate(this);
    }
}
