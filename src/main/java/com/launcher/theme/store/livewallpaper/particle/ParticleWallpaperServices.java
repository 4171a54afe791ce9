/*
 * A live wallpaper that fills its surface with one fixed colour through the shared base engine.
 */
package com.launcher.theme.store.livewallpaper.particle;

import com.launcher.theme.store.livewallpaper.PlainColorWallpaperService;

public class ParticleWallpaperServices extends PlainColorWallpaperService {
    public ParticleWallpaperServices() {
        super(0xff8e24aa);
    }
}
