/*
 * Fades itself from transparent to opaque over INTRO_MS and reports to one optional listener.
 * State 1 is sent from inside start, and state 2 from the fade's end action.
 */
package com.launcher.auto.wallpaper.util;

import android.content.Context;
import android.view.View;

/**
 * The logo, which fades in as its intro; it reports state 1 when the intro starts and 2 when it ends.
 */
public class AnimatedMuzeiLogoView extends View {
    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    static final long INTRO_MS = 1000;

    private OnStateChangeListener listener;

    public AnimatedMuzeiLogoView(Context context) {
        super(context);
        setBackgroundColor(0xff5e35b1);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // State 1 goes out before the fade begins, so the listener hears it before any frame is
        // drawn.
        setState(1);
        setAlpha(0f);
        // withEndAction runs only when the animation ends normally, so a cancelled fade never
        // reports state 2.
        animate().alpha(1f).setDuration(INTRO_MS).withEndAction(() -> setState(2));
    }

    private void setState(int state) {
        // With no listener set, state changes are dropped.
        if (listener != null) {
            listener.onStateChange(state);
        }
    }
}
