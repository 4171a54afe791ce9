/*
 * Binding for widget_themes_item_layout; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WidgetThemesItemLayoutBindingImpl extends ViewDataBinding {
    public WidgetThemesItemLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
