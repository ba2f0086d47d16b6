// Stands for kotlin.ResultKt (minified name): G throwOnFailure, j createFailure.
package a5;

import kotlin.ResultKt;

public final class H {
    public static void G(Object result) {
        if (result instanceof v4.i_2) {
            sneaky(((v4.i_2) result).a);
        }
        ResultKt.throwOnFailure(result);
    }

    public static Object j(Throwable exception) {
        return new v4.i_2(exception);
    }

    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
