// Stands for kotlin.Result (minified name): a boxed outcome, the value or an i_2 failure.
package v4;

public final class j_2 {
    public final Object a;

    public j_2(Object value) {
        this.a = value;
    }
}
