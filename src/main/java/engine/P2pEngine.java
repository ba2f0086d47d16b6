package engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.binstream.libtvcar.Libtvcar;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function1;

// The P2P engine for titles: Libtvcar with the owning player's listeners, called on the main thread.
public final class P2pEngine {
    // the engine library is present (the stand-in here)
    public static boolean loaded = true;
    public static Object owner;
    public static Function1 startedListener;
    public static Function1 errorListener;
    public static Function1 statsListener;
    public static final MutableStateFlow available = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static volatile boolean ready;
    public static volatile String pendingUrl;
    static final Handler main = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        main.post(r);
    }

    private static final Libtvcar.Listener listener = new Libtvcar.Listener() {
        public void onStarted(String url) {
            post(() -> call(startedListener, url));
        }

        public void onError(long code) {
            post(() -> call(errorListener, (int) code));
        }

        public void onStats(String json) {
            post(() -> call(statsListener, json));
        }
    };

    static void call(Function1 f, Object value) {
        if (f != null) {
            f.invoke(value);
        }
    }

    // Starts the engine once; it is ready on the next turn of the main loop, and then plays pendingUrl.
    public static void init(Context context) {
        Libtvcar.setListener(listener);
        if ((Boolean) available.getValue() || !loaded) {
            return;
        }
        available.setValue(Boolean.TRUE);
        post(() -> {
            ready = true;
            String url = pendingUrl;
            pendingUrl = null;
            if (url != null) {
                Libtvcar.start(url);
            }
        });
    }
}
