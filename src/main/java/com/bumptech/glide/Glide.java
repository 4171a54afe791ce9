/*
 * Creates one process-wide instance lazily on the first request. The context argument is not used,
 * and the lock makes concurrent first calls share the same object.
 */
package com.bumptech.glide;

import android.content.Context;

/**
 * The image loader's one instance: its shared array pool and its registry.
 */
public final class Glide {
    private static Glide instance;

    public final resource.ArrayPool arrayPool = new resource.ArrayPool();
    public final Registry registry = new Registry();

    private Glide() {
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }
}
