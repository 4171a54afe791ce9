// Test support: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, absent
// from android-all 35; without it WallpaperManager cannot load in tests.
package android.app.wallpaper;

/**
 * It declares no members; its implicit public constructor is its only one.
 */
public final class WallpaperDescription {
}
