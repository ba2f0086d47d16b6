// Stand-in for the P2P engine library io.binstream.libtvcar (a native engine that can't run here). It holds no
// stream: a link scheme://host/path resolves to http://host/path; when that answers, start reports it as the
// started stream, with the download rate measured; otherwise it reports an error (the HTTP status, or -1).
package io.binstream.libtvcar;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Libtvcar {
    public interface Listener {
        void onStarted(String url);

        void onError(long code);

        void onStats(String json);
    }

    private static volatile Listener listener;
    private static volatile Thread current;

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void start(String url) {
        Thread t = new Thread(() -> run(url), "libtvcar");
        current = t;
        t.setDaemon(true);
        t.start();
    }

    // Reports nothing more for the running start.
    public static void stop() {
        current = null;
    }

    private static void run(String url) {
        Thread self = Thread.currentThread();
        long code = -1;
        String http = null;
        long rate = 0;
        try {
            int i = url.indexOf("://");
            if (i > 0) {
                http = "http" + url.substring(i);
                long t0 = System.nanoTime();
                HttpURLConnection c = (HttpURLConnection) new URL(http).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                code = c.getResponseCode();
                if (code < 400) {
                    long n = 0;
                    try (InputStream in = c.getInputStream()) {
                        byte[] b = new byte[8192];
                        for (int r; n < 65536 && (r = in.read(b)) > 0; ) {
                            n += r;
                        }
                    }
                    rate = n * 1000000L / Math.max(1, System.nanoTime() - t0);
                    code = 0;
                }
            }
        } catch (Exception e) {
            code = -1;
        }
        Listener l = listener;
        if (current != self || l == null) {
            return;
        }
        if (code == 0) {
            l.onStarted(http);
            l.onStats("{\"download_rate\": " + rate + "}");
        } else {
            l.onError(code);
        }
    }
}
