// Stands for kotlin.text.Charsets (minified name): a = UTF-8.
package O4;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a {
    public static final Charset a = Charsets.UTF_8;
}
