// Stands for Tink's PrimitiveFactory (primitive class and kind).
package C3;

public final class b_2 {
    public final Class a;
    public final int b;

    public b_2(Class primitive, int kind) {
        this.a = primitive;
        this.b = kind;
    }
}
