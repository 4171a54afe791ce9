/*
 * Binding for quick_setting_function_fragment; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuickSettingFunctionFragmentBindingImpl extends ViewDataBinding {
    public QuickSettingFunctionFragmentBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
