/*
 * Binding for custom_text_clock_layout; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomTextClockLayoutBindingImpl extends ViewDataBinding {
    public CustomTextClockLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
