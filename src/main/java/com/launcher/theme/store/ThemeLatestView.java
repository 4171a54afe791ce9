/*
 * A list view backed by an ArrayAdapter over its own public themeList. Changes to that list appear
 * only after the adapter, reached through getAdapter, is notified.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The latest themes, by name.
 */
public class ThemeLatestView extends ListView {
    public final ArrayList<String> themeList = new ArrayList<>();

    public ThemeLatestView(Context context) {
        super(context);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, themeList));
    }
}
