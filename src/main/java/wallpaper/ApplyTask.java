/*
 * Applies a wallpaper item by running a kind 2 runnable at once on the calling thread. applyWave
 * uses a DispatchRunnable and applyParticle a ListenerRunnable, each given the item and this task.
 */
package wallpaper;

import android.content.Context;

import app.task.DispatchRunnable;
import app.task.ListenerRunnable;

/**
 * Applies a downloaded live wallpaper of either kind.
 */
public final class ApplyTask {
    public final Context context;

    public ApplyTask(Context context) {
        this.context = context;
    }

    public void applyWave(WallpaperItem item) {
        new DispatchRunnable(2, item, this).run();
    }

    public void applyParticle(WallpaperItem item) {
        new ListenerRunnable(2, item, this).run();
    }
}
