/*
 * A live wallpaper service that paints its whole surface one fixed colour through the shared base
 * engine.
 */
package com.launcher.theme.store.livewallpaper.videowallpaper;

import com.launcher.theme.store.livewallpaper.PlainColorWallpaperService;

public class VideoWallpaperService extends PlainColorWallpaperService {
    public VideoWallpaperService() {
        super(0xff43a047);
    }
}
