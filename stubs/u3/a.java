// Stands for Tink's Aead primitive; hands on to the real one.
package u3;

import java.security.GeneralSecurityException;

public final class a {
    private final com.google.crypto.tink.Aead aead;

    public a(com.google.crypto.tink.Aead aead) {
        this.aead = aead;
    }

    public byte[] a(byte[] plain, byte[] ad) throws GeneralSecurityException {
        return aead.encrypt(plain, ad);
    }

    public byte[] b(byte[] cipher, byte[] ad) throws GeneralSecurityException {
        return aead.decrypt(cipher, ad);
    }
}
