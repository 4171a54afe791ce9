/*
 * Binding for flip_widget_item_edit_layout; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FlipWidgetItemEditLayoutBindingImpl extends ViewDataBinding {
    public FlipWidgetItemEditLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
