// Stands for Tink's key template lookup by name (KeyTemplates.get); a blank name gives no template, and the
// keyset manager (A3) then takes the one for the primitive that is asked of it.
package u3;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

public final class b_2 {
    public static KeyTemplate a(String name) throws java.security.GeneralSecurityException {
        return name.isBlank() ? null : KeyTemplates.get(name);
    }
}
