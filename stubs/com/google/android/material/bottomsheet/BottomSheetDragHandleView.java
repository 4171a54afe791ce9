// Stand-in for Material's BottomSheetDragHandleView (Google-hosted, not served here): an accessibility click toggles it.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetDragHandleView extends View {
    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public static boolean a(BottomSheetDragHandleView handle, View view, AccessibilityViewCommand.CommandArguments arguments) {
        handle.setActivated(!handle.isActivated());
        return true;
    }
}
