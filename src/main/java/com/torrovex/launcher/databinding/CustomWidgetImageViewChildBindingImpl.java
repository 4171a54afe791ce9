/*
 * Binding for custom_widget_image_view_child; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomWidgetImageViewChildBindingImpl extends ViewDataBinding {
    public CustomWidgetImageViewChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
