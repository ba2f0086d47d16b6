/*
 * Works as a thread's uncaught-exception handler. It builds a text of the package name and stack
 * trace and posts it from a separate thread. It then waits at most five seconds for that thread
 * and passes the same thread and error to the handler it replaced, if there is one.
 */
package main;

import android.content.Context;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

// Posts an uncaught exception's stack trace to the server, then hands it on to the previous handler.
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;
    private final String base;

    public CrashReportHandler(Context context, Thread.UncaughtExceptionHandler previous, String base) {
        this.context = context;
        this.previous = previous;
        this.base = base;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        String trace = context.getPackageName() + "\n" + android.util.Log.getStackTraceString(error);
        Thread post = new Thread(() -> {
            Request request = new Request.Builder().url(base.concat(""))
                    .post(RequestBody.create(trace, MediaType.get("text/plain"))).build();
            try {
                new OkHttpClient().newCall(request).execute().close();
            } catch (Throwable ignored) {
            }
        });
        post.start();
        try {
            // The bounded join limits how long the previous handler is held back: after 5000 ms
            // this thread stops waiting, and network errors inside the post are ignored.
            post.join(5000);
        } catch (InterruptedException ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
