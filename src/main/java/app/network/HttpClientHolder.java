/*
 * Builds a single OkHttpClient on the first getClient call, using double-checked locking on a
 * volatile field so concurrent first callers share one instance.
 */
package app.network;

import okhttp3.OkHttpClient;

// The app's shared OkHttp client.
public final class HttpClientHolder {
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }
}
