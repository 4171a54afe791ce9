/*
 * Sets the device wallpaper from a Bitmap, a file path or a content Uri through WallpaperManager,
 * and sizes images for the screen. getScreenSize measures the full display and scaleToScreen
 * resizes a bitmap to cover it. The setters hand the image to the system and log any IOException
 * instead of throwing. finishApply shows a confirmation on the main thread and closes the calling
 * Activity.
 */
package image;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import common.MainThread;

public final class WallpaperSetter {
    private static final String TAG = "WallpaperSetter";

    private WallpaperSetter() {
    }

    public static PointF getScreenSize(WindowManager windowManager) {
        Point size = new Point();
        // getRealSize includes the areas under the system bars, unlike getSize.
        windowManager.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /** Scales the bitmap, keeping its aspect, so that it covers the screen. */
    public static Bitmap scaleToScreen(Bitmap bitmap, PointF screen) {
        // Taking the larger ratio makes both sides at least the screen's, so one side may
        // overflow. A 1000x1000 bitmap on a 1080x1920 screen gives max(1.08, 1.92) = 1.92, so it
        // becomes 1920x1920.
        float scale = Math.max(screen.x / bitmap.getWidth(), screen.y / bitmap.getHeight());
        // Passing true applies bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static void setWallpaperWithFlag(Context context, Bitmap bitmap, PointF screen, int flag) {
        try {
            // A null crop uses the whole bitmap, true allows backup, and flag chooses the system
            // or lock wallpaper.
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, flag);
        } catch (IOException e) {
            Log.e(TAG, "Cannot set wallpaper", e);
        }
    }

    /** Sets the system wallpaper from the file, sized for the screen. */
    public static void setFromFile(Context context, String path, PointF screen) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try (InputStream in = new FileInputStream(path)) {
            // The suggested size is set before the image is streamed. The casts drop fractional
            // pixels.
            manager.suggestDesiredDimensions((int) screen.x, (int) screen.y);
            // FLAG_SYSTEM targets the home screen wallpaper. try-with-resources closes the file on
            // every path.
            manager.setStream(in, null, true, WallpaperManager.FLAG_SYSTEM);
        } catch (IOException e) {
            Log.e(TAG, "Cannot set wallpaper from " + path, e);
        }
    }

    /** Sets the system wallpaper from the image the Uri serves. */
    public static void setFromUri(Context context, Uri uri) {
        // FileNotFoundException is an IOException, so a missing Uri is logged rather than thrown.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            WallpaperManager.getInstance(context).setStream(in, null, true, WallpaperManager.FLAG_SYSTEM);
        } catch (IOException e) {
            Log.e(TAG, "Cannot set wallpaper from " + uri, e);
        }
    }

    /** Tells the user the wallpaper is set and closes the screen, on the main thread. */
    public static void finishApply(Activity activity) {
        // Posting lets a worker thread call this, because the Toast and finish run on the main
        // thread.
        MainThread.post(() -> {
            Toast.makeText(activity, com.launcher.oreo.R.string.wallpaper_applied, Toast.LENGTH_SHORT).show();
            activity.finish();
        });
    }
}
