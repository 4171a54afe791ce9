package com.torrovex.launcher;

import android.util.SparseArray;

/**
 * The binding variable names of this module by id; it binds none but the catch-all.
 */
final class InnerBrLookup {
    /**
     * Capacity 1 matches the one entry; looking up any other id returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
}
