// Stands for Tink's AeadConfig.register().
package v3;

import com.google.crypto.tink.aead.AeadConfig;
import java.security.GeneralSecurityException;

public final class a {
    public static void a() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
