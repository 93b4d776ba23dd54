/*
 * Creates a new main-looper Handler on every call, so work can be posted from any thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work later on the main looper. */
public final class TaskRunner {
    private TaskRunner() {}

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
