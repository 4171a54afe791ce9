/*
 * Runs work on the main thread by posting it to one Handler bound to the main Looper, which is
 * created when the class loads.
 */
package common;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        // post returns at once, and the runnable runs later from the main looper's queue, even
        // when the caller is already on the main thread.
        HANDLER.post(runnable);
    }
}
