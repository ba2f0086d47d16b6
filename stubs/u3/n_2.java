// Stands for Tink's Registry: registering the AES-SIV key manager and the DeterministicAead wrapper.
package u3;

import com.google.crypto.tink.daead.DeterministicAeadConfig;
import java.security.GeneralSecurityException;

public final class n_2 {
    public static void h(Object keyManager) throws GeneralSecurityException {
        DeterministicAeadConfig.register();
    }

    public static void f(v3.e_2 wrapper, boolean newKeyAllowed) throws GeneralSecurityException {
        DeterministicAeadConfig.register();
        y3.a.b.set(true);
    }
}
