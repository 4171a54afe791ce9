/*
 * Binding for flip_widget_config_layout; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FlipWidgetConfigLayoutBindingImpl extends ViewDataBinding {
    public FlipWidgetConfigLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
