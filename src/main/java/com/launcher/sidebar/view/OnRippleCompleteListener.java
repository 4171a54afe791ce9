/*
 * Called by RippleView when a ripple animation ends, with that view as the argument.
 */
package com.launcher.sidebar.view;

public interface OnRippleCompleteListener {
    void onComplete(RippleView view);
}
