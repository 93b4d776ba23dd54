package app.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work later on the main looper. */
public final class TaskRunner
{
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private TaskRunner() {}

    public static void post(Runnable task) { handler.post(task); }
}
