// Stands for Tink's key type manager description (key class, primitive factories, key material type).
package v3;

public final class e_2 {
    public final Class a;
    public final C3.b_2[] b;
    public final int c;

    public e_2(Class keyClass, C3.b_2[] factories, int materialType) {
        this.a = keyClass;
        this.b = factories;
        this.c = materialType;
    }
}
