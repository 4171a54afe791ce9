/*
 * Binding for theme_select_layout; its constructor only passes component and root to
 * ViewDataBinding, binding nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThemeSelectLayoutBindingImpl extends ViewDataBinding {
    public ThemeSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
