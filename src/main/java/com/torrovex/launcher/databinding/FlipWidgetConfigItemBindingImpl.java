/*
 * Binding for flip_widget_config_item; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FlipWidgetConfigItemBindingImpl extends ViewDataBinding {
    public FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
