/*
 * Holds loadHome's state across suspensions, an object in L$0 and an int in I$0. Resuming stores
 * the value, sets label's top bit and calls loadHome again.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of HomeRepository.loadHome.
public final class LoadHomeStep extends ContinuationImpl {
    public Object L$0;
    public int I$0;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public LoadHomeStep(HomeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is always 0 here.
        return this.owner.loadHome(0, this);
    }
}
