/*
 * A holder that cannot be instantiated, with one check on the running Android release.
 */
package common;

import android.os.Build;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Before API 24 the system may still be busy with the previous wallpaper, so the new one waits. */
    public static boolean needsDelay() {
        // True on API 23 and below, and false from API 24 onward.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
