/*
 * Carries fetchChannels across suspensions and keeps a Mutex in L$0 between steps. invokeSuspend
 * saves the resumed value in result and re-enters fetchChannels with this object.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

// Suspension state of HomeRepository.fetchChannels.
public final class FetchChannelsStep extends ContinuationImpl {
    public Mutex L$0;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public FetchChannelsStep(HomeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so the stored step number is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchChannels(this);
    }
}
