package com.bumptech.glide;

import android.content.Context;

/**
 * The image loader's one instance: its shared image source and its registry.
 */
public final class b {
    private static b instance;

    public final resource.ArrayPool e = new resource.ArrayPool();
    public final Registry d = new Registry();

    private b() {
    }

    public static synchronized b b(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
