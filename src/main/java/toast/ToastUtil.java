/*
 * Builds a Toast from a duration and a text, taken in that order.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static Toast make(Context context, int duration, String text) {
        // Only builds the Toast; the caller must still call show().
        return Toast.makeText(context, text, duration);
    }
}
