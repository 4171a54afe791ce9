/*
 * Base for live wallpapers that fill their surface with a colour a subclass passes in. Each engine
 * paints that colour once whenever the surface changes and draws nothing in between.
 */
package com.launcher.theme.store.livewallpaper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A live wallpaper whose engine fills its surface with one plain colour; the renderers of the
 * wallpapers themselves are not part of this project.
 */
public abstract class PlainColorWallpaperService extends WallpaperService {
    private final int color;

    protected PlainColorWallpaperService(int color) {
        this.color = color;
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // lockCanvas can return null when the surface is not ready. Then this change
                // paints nothing, and only a canvas that was locked is posted.
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(color);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
