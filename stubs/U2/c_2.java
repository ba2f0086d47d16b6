// Stands for MasterKey.Builder.build(): Robolectric has no Android keystore, so no key is made there; the alias names it.
package U2;

public final class c_2 {
    public static I1.a a(F.k_2 builder) {
        return new I1.a(builder.l_3, (String) builder.k);
    }
}
