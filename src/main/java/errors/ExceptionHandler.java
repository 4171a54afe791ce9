/*
 * Reports a task's failure by logging the throwable at error level under a fixed tag, with the
 * context's string form in the message.
 */
package errors;

import android.util.Log;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    /** Logs an exception a task threw, so the tasks after it still run. */
    public static void handle(Object context, Throwable throwable) {
        // String concatenation turns a null context into "null", so logging never fails on it.
        Log.e("ExceptionHandler", "Task failed in " + context, throwable);
    }
}
