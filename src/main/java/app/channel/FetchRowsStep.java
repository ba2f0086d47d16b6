/*
 * Carries fetchRows across suspensions, with two untyped slots (L$0, L$1) and a Mutex (L$2) kept
 * between steps. Resuming saves the value into result, sets label's top bit and re-enters
 * fetchRows.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

// Suspension state of HomeRepository.fetchRows.
public final class FetchRowsStep extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Mutex L$2;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public FetchRowsStep(HomeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRows(this);
    }
}
