/*
 * Binding for lib_clock_widget_layout; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LibClockWidgetLayoutBindingImpl extends ViewDataBinding {
    public LibClockWidgetLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
