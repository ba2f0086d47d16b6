package app.channel;

import B4.c_2;

// Suspension state of HomeRepository.fetchRows.
public final class FetchRowsStep extends c_2 {
    public Object L$0;
    public Object L$1;
    public Z4.a L$2;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public FetchRowsStep(HomeRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        // Stores the resumed result and re-enters fetchRows with this same state object, with the
        // sign bit set in label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRows(this);
    }
}
