// Stands for androidx.security.crypto MasterKey: only its keystore alias is used here.
package I1;

public final class a {
    public final Object i;
    public final String j;

    public a(Object spec, String alias) {
        this.i = spec;
        this.j = alias;
    }
}
