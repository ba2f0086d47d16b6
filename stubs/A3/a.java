// Stands for Tink's AndroidKeysetManager.Builder (template, context, keyset name, preference file, master key URI).
package A3;

import android.content.Context;
import com.google.crypto.tink.KeyTemplate;

public final class a {
    public Context a_2;
    public String b;
    public String c;
    public String d;
    public KeyTemplate f;

    public b_2 a() {
        return new b_2(this);
    }
}
