// Stands for kotlin.collections.ArraysKt (minified name): E0 toList, H0 joinToString.
package w4;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    public static List E0(Object[] array) {
        return ArraysKt.toList(array);
    }

    // joinToString(separator, prefix, postfix, transform); null prefix/postfix are the defaults ("")
    public static String H0(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return ArraysKt.joinToString(array, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", transform);
    }
}
