// Stands for kotlin.ResultKt (minified name; j = createFailure), still named so by the integrity check's lines.
package a5;

import kotlin.ResultKt;

public final class H {
    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
