package engine;

import android.content.Context;
import io.binstream.libtvcar.Libtvcar;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

// The shared engine for live channels: Libtvcar, with the callbacks of the player attached to it.
public final class LiveEngine {
    public static final LiveEngine INSTANCE = new LiveEngine();
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public static Job releaseJob;
    public static Function1 statsListener;
    private static Object owner;
    private static Function1 startedListener;
    private static Function1 errorListener;
    private static String session;

    private static final Libtvcar.Listener listener = new Libtvcar.Listener() {
        public void onStarted(String url) {
            P2pEngine.post(() -> P2pEngine.call(startedListener, url));
        }

        public void onError(long code) {
            P2pEngine.post(() -> P2pEngine.call(errorListener, (int) code));
        }

        public void onStats(String json) {
            P2pEngine.post(() -> P2pEngine.call(statsListener, json));
        }
    };

    // A new player cancels a release still pending for the last one.
    public final void attach(Object player, Function1 started, Function1 error) {
        if (releaseJob != null) {
            releaseJob.cancel(null);
            releaseJob = null;
        }
        owner = player;
        startedListener = started;
        errorListener = error;
    }

    public final boolean isAttachedTo(Object player) {
        return owner == player;
    }

    // Opens the session (the engine's working folder) once.
    public static void init(Context context) {
        Libtvcar.setListener(listener);
        if (session == null && P2pEngine.loaded) {
            session = context.getCacheDir().getPath();
        }
    }

    public static String getSession() {
        return session;
    }

    public static void play(String url) {
        Libtvcar.start(url);
    }

    public static void stop() {
        Libtvcar.stop();
    }

    // Run by ReleaseTask: stops the engine and closes the session, if player is still the one attached.
    static void release(Object player) {
        if (owner != player) {
            return;
        }
        stop();
        owner = null;
        startedListener = null;
        errorListener = null;
        statsListener = null;
        session = null;
        releaseJob = null;
    }
}
