/*
 * Holds loadSection's state across suspensions, a HeroItem in L$0 and a String in L$1. Resuming
 * stores the value in result and re-enters loadSection with this step.
 */
package app.channel;

import app.model.HeroItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of HomeRepository.loadSection.
public final class LoadSectionStep extends ContinuationImpl {
    public HeroItem L$0;
    public String L$1;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public LoadSectionStep(HomeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The String argument is always null on resume.
        return this.owner.loadSection((String) null, this);
    }
}
