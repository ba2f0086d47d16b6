// Stands for Tink's DeterministicAeadConfig: loading it registers the deterministic AEAD types.
package z3;

public final class a {
    public static final int a_2;

    static {
        try {
            com.google.crypto.tink.daead.DeterministicAeadConfig.register();
        } catch (java.security.GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
        a_2 = 0;
    }
}
