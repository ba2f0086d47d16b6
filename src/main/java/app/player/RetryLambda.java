/*
 * Stores an error code and flags, and on each invocation renders PlayerScreen.ErrorMessage for
 * that code, passing the first argument through and sending the flags with their lowest bit set.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryLambda implements Function2 {
    public final int code;
    public final int flags;

    public RetryLambda(int code, int flags) {
        this.code = code;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        PlayerScreen.ErrorMessage(this.code, (P.p_2) obj, P.d_2.Z(this.flags | 1));
        return Unit.INSTANCE;
    }
}
