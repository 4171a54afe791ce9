/*
 * A live wallpaper whose engine, shared through the base class, fills the surface with one fixed
 * colour.
 */
package com.launcher.theme.store.livewallpaper.wavez;

import com.launcher.theme.store.livewallpaper.PlainColorWallpaperService;

public class XperiaZ01WallpaperServices extends PlainColorWallpaperService {
    public XperiaZ01WallpaperServices() {
        super(0xff1e88e5);
    }
}
