/*
 * Binding for icon_layout_main; its constructor only passes component and root to ViewDataBinding,
 * binding nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconLayoutMainBindingImpl extends ViewDataBinding {
    public IconLayoutMainBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
