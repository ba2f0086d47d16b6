// Stands for Tink's AES-SIV key manager (its instance b).
package z3;

public final class c_2 {
    public static final c_2 b = new c_2();
}
