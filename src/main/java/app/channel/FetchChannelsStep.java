package app.channel;

import B4.c_2;

// Suspension state of HomeRepository.fetchChannels.
public final class FetchChannelsStep extends c_2 {
    public Z4.a L$0;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public FetchChannelsStep(HomeRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        // Stores the resumed result and re-enters fetchChannels with this state object, flagged by
        // the sign bit.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchChannels(this);
    }
}
