// Stands for kotlin.jvm.internal.Intrinsics (minified name); hands on to the real one; only the
// integrity and trial checks, which stay as given, still call it so.
package I4;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void j(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
