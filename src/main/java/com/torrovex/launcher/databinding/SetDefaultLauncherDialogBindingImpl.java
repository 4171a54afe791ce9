/*
 * Binding for set_default_launcher_dialog; its constructor only passes component and root to
 * ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SetDefaultLauncherDialogBindingImpl extends ViewDataBinding {
    public SetDefaultLauncherDialogBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
