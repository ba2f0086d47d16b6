package config;

import android.content.Context;
import okhttp3.HttpUrl;

// The server base address (decoded at start, empty when not shipped) and the saved IPTV host.
public final class ServerConfig {
    public static volatile String serverUrl = "";
    public static Context context;
    public static String savedHost = "";

    // Points the server address at the mirror host, keeping scheme, port and path.
    public static void configureMirrorHost(String host) {
        HttpUrl url = HttpUrl.parse(serverUrl);
        if (url != null) {
            serverUrl = url.newBuilder().host(host).build().toString();
        }
    }
}
