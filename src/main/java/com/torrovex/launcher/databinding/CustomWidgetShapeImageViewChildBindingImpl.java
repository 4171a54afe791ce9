/*
 * Binding for custom_widget_shape_image_view_child; its constructor only passes component and root
 * up to ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomWidgetShapeImageViewChildBindingImpl extends ViewDataBinding {
    public CustomWidgetShapeImageViewChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
