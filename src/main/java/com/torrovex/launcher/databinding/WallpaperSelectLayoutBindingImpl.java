/*
 * Binding for wallpaper_select_layout; its constructor only passes component and root up to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WallpaperSelectLayoutBindingImpl extends ViewDataBinding {
    public WallpaperSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
