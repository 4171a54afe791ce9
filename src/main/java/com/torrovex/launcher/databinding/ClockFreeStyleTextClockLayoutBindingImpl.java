/*
 * Binding for clock_free_style_text_clock_layout; it passes component and root up to
 * ViewDataBinding and binds nothing else.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClockFreeStyleTextClockLayoutBindingImpl extends ViewDataBinding {
    public ClockFreeStyleTextClockLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
