// Stands for kotlin.Result (minified name): a boxed outcome, the value or a Result.Failure. Java cannot
// box the real inline class, so the app's coroutine classes return this box.
package v4;

public final class j_2 {
    public final Object a;

    public j_2(Object value) {
        this.a = value;
    }
}
