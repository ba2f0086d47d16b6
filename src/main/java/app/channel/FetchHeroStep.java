/*
 * Holds fetchHero's state across suspensions, including a HomeRepository in L$0. Resuming stores
 * the incoming value and calls fetchHero again, passing this step back in.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of HomeRepository.fetchHero.
public final class FetchHeroStep extends ContinuationImpl {
    public HomeRepository L$0;
    public Object value;
    public int label;
    public final HomeRepository owner;

    public FetchHeroStep(HomeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchHero(this);
    }
}
