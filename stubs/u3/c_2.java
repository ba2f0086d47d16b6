// Stands for Tink's DeterministicAead primitive; hands on to the real one.
package u3;

import java.security.GeneralSecurityException;

public final class c_2 {
    private final com.google.crypto.tink.DeterministicAead daead;

    public c_2(com.google.crypto.tink.DeterministicAead daead) {
        this.daead = daead;
    }

    public byte[] a(byte[] plain, byte[] ad) throws GeneralSecurityException {
        return daead.encryptDeterministically(plain, ad);
    }

    public byte[] b(byte[] cipher, byte[] ad) throws GeneralSecurityException {
        return daead.decryptDeterministically(cipher, ad);
    }
}
