// Stands for okhttp3.Response (minified name: l code, o body, d isSuccessful); wraps the real one.
package a5;

import java.io.Closeable;
import okhttp3.Response;

public final class D_2 implements Closeable {
    public final Response a;
    public final int l;
    public final F_2 o;

    public D_2(Response response) {
        this.a = response;
        this.l = response.code();
        this.o = response.body() == null ? null : new F_2(response.body());
    }

    public boolean d() {
        return a.isSuccessful();
    }

    @Override
    public void close() {
        a.close();
    }
}
