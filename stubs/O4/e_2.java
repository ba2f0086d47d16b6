// Stands for kotlin.text.Regex (minified name); hands on to the real Regex.
package O4;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class e_2 {
    public final Regex a;

    public e_2(String pattern) {
        this.a = new Regex(pattern);
    }

    public MatchResult find(CharSequence input, int startIndex) {
        return a.find(input, startIndex);
    }
}
