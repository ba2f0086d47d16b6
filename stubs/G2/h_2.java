// Stands for okhttp3.Request.Builder (minified name: D url, r get, k build); hands on to the real one.
package G2;

import okhttp3.Request;

public final class h_2 {
    public final Request.Builder a = new Request.Builder();

    public h_2 D(String url) {
        a.url(url);
        return this;
    }

    public h_2 r() {
        a.get();
        return this;
    }

    public B3.q_2 k() {
        return new B3.q_2(a.build());
    }
}
