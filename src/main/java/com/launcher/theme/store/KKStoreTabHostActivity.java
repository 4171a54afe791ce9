/*
 * Holds only a static wallpaper path under external storage, computed once when the class loads;
 * the private constructor prevents instances.
 */
package com.launcher.theme.store;

import android.os.Environment;

public final class KKStoreTabHostActivity {
    /** Where downloaded wallpapers are kept. */
    public static String wallpaperDir = Environment.getExternalStorageDirectory().getPath() + "/ThemeStore/wallpaper";

    private KKStoreTabHostActivity() {
    }
}
