/*
 * An immutable holder for one object, kept untyped so that any screen type fits.
 */
package com.android.billingclient.api;

/**
 * Not billing: holds the screen a media task shows into.
 */
public final class ScreenHolder {
    public final Object screen;

    public ScreenHolder(Object screen) {
        this.screen = screen;
    }
}
