package com.android.billingclient.api;

/**
 * Not billing: holds the screen a media task shows into.
 */
public final class c_2 {
    public final Object b_3;

    public c_2(Object b_3) {
        this.b_3 = b_3;
    }
}
