/*
 * Binding for custom_widget_text_clock_child; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomWidgetTextClockChildBindingImpl extends ViewDataBinding {
    public CustomWidgetTextClockChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
