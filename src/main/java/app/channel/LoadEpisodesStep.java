/*
 * Keeps loadEpisodes' state across suspensions: an untyped slot in L$0 and a Mutex in L$1.
 * Resuming stores the value in result, sets label's top bit and re-enters loadEpisodes.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

// Suspension state of HomeRepository.loadEpisodes.
public final class LoadEpisodesStep extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public LoadEpisodesStep(HomeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEpisodes(this);
    }
}
