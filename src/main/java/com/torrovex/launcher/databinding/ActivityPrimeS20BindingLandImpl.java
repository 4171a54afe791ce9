/*
 * Landscape binding for activity_prime_s20; it hands component and root to ViewDataBinding and
 * binds nothing more.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPrimeS20BindingLandImpl extends ViewDataBinding {
    public ActivityPrimeS20BindingLandImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
