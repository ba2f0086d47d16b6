package app.player;

/**
 * Repeats PlayerScreen.ErrorMessage for the stored error code.
 */
public final class RetryLambda implements H4.e_2 {
    public final int code;
    public final int flags;

    public RetryLambda(int code, int flags) {
        this.code = code;
        this.flags = flags;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        PlayerScreen.ErrorMessage(this.code, (P.p_2) obj, P.d_2.Z(this.flags | 1));
        return v4.o_2.a;
    }
}
