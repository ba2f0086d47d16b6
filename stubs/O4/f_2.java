// Stands for kotlin.text.StringsKt (minified name); hands on to the real text functions.
package O4;

import kotlin.text.StringsKt;

public final class f_2 {
    // contains(other, ignoreCase = false)
    public static boolean W(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean f0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String y0(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    public static String A0(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }

    // substringBefore(delimiter), the whole text when it is absent
    public static String t0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
