// Stands for Tink's key template lookup by name (KeyTemplates.get).
package u3;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

public final class b_2 {
    public static KeyTemplate a(String name) throws java.security.GeneralSecurityException {
        // A blank name selects the deterministic template, the only one the preference-key keyset takes.
        return KeyTemplates.get(name.isBlank() ? "AES256_SIV" : name);
    }
}
