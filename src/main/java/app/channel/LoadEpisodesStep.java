package app.channel;

import B4.c_2;

// Suspension state of HomeRepository.loadEpisodes.
public final class LoadEpisodesStep extends c_2 {
    public Object L$0;
    public Z4.a L$1;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public LoadEpisodesStep(HomeRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed result and re-enters loadEpisodes with this same state object,
        // flagged by the sign bit.
        return this.owner.loadEpisodes(this);
    }
}
