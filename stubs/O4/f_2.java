// Stands for kotlin.text.StringsKt (minified name, f0 = isBlank); hands on to the real one. Only the trial
// check, which stays as given, still calls it so.
package O4;

import kotlin.text.StringsKt;

public final class f_2 {
    public static boolean f0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
