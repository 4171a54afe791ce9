/*
 * Binding for icon_layout_activity; its constructor only passes component and root to
 * ViewDataBinding, binding nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconLayoutActivityBindingImpl extends ViewDataBinding {
    public IconLayoutActivityBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
