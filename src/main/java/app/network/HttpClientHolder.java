package app.network;

import B3.q_2;
import a5.D_2;
import okhttp3.OkHttpClient;

// The app's shared OkHttp client, called with the minified names (b newCall, e execute).
public final class HttpClientHolder {
    private static volatile HttpClientHolder client;
    private final OkHttpClient http = new OkHttpClient();

    public static HttpClientHolder getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new HttpClientHolder();
                }
            }
        }
        return client;
    }

    public final Call b(q_2 request) {
        return new Call(this.http.newCall(request.r));
    }

    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        public final D_2 e() throws java.io.IOException {
            return new D_2(this.call.execute());
        }
    }
}
