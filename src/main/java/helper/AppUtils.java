/*
 * Writes the live wallpaper's settings as strings into the default shared preferences, each under
 * its own key through one commit-based helper. It also sets a live wallpaper through a
 * WallpaperRunnable and logs events at info level.
 */
package helper;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import app.task.WallpaperRunnable;

public final class AppUtils {
    private AppUtils() {
    }

    /** Each value is stored for the live wallpaper to read. */
    public static void saveWaveImage(Context context, String fileName) {
        save(context, "wave_image", fileName);
    }

    public static void saveParticleTitle(Context context, String title) {
        save(context, "particle_title", title);
    }

    public static void saveParticleFile(Context context, String fileName) {
        save(context, "particle_file", fileName);
    }

    private static void save(Context context, String key, String value) {
        // commit writes synchronously, so the value is stored before the method returns. A later
        // save to the same key replaces the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /** Asks the system to set the live wallpaper the service class draws. */
    public static void setLiveWallpaper(Context context, Class service) {
        // run is called directly, so the work happens on the caller's thread, not a new one.
        new WallpaperRunnable(4, context, service).run();
    }

    public static void logEvent(Context context, String event) {
        // Only the event text is logged, at info level under the AppUtils tag.
        Log.i("AppUtils", event);
    }
}
