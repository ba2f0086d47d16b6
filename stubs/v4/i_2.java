// Stands for kotlin.Result.Failure (minified name): the failed outcome made by a5.H.j.
package v4;

public final class i_2 {
    public final Throwable a;

    public i_2(Throwable exception) {
        this.a = exception;
    }
}
