/*
 * A static table from each layout root tag to its resource id, filled once when the class loads. A
 * tag that is not listed returns null from get. Keys take the form folder/name_0, and the portrait
 * and landscape tags of activity_prime_s20 both lead to the same id.
 */
package com.torrovex.launcher;

import com.launcher.oreo.R;

import java.util.HashMap;

/**
 * Each root tag of this module's layouts, to the layout's id.
 */
final class InnerLayoutIdLookup {
    /**
     * Capacity 23 rounds up to 32 buckets, and with the 0.75 load factor that allows 24 entries,
     * so these 23 fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(23);

    static {
        sKeys.put("layout/activity_prime_s20_0", R.layout.activity_prime_s20);
        // Both the landscape tag and the portrait tag resolve to the same id, since the R field
        // names the layout and not its folder.
        sKeys.put("layout-land/activity_prime_s20_0", R.layout.activity_prime_s20);
        sKeys.put("layout/activity_prime_s20_item_0", R.layout.activity_prime_s20_item);
        sKeys.put("layout/clock_free_style_text_clock_layout_0", R.layout.clock_free_style_text_clock_layout);
        sKeys.put("layout/custom_text_clock_layout_0", R.layout.custom_text_clock_layout);
        sKeys.put("layout/custom_widget_image_view_child_0", R.layout.custom_widget_image_view_child);
        sKeys.put("layout/custom_widget_marquee_text_view_child_0", R.layout.custom_widget_marquee_text_view_child);
        sKeys.put("layout/custom_widget_shape_image_view_child_0", R.layout.custom_widget_shape_image_view_child);
        sKeys.put("layout/custom_widget_text_clock_child_0", R.layout.custom_widget_text_clock_child);
        sKeys.put("layout/custom_widget_text_view_child_0", R.layout.custom_widget_text_view_child);
        sKeys.put("layout/flip_widget_config_item_0", R.layout.flip_widget_config_item);
        sKeys.put("layout/flip_widget_config_layout_0", R.layout.flip_widget_config_layout);
        sKeys.put("layout/flip_widget_item_edit_layout_0", R.layout.flip_widget_item_edit_layout);
        sKeys.put("layout/icon_layout_activity_0", R.layout.icon_layout_activity);
        sKeys.put("layout/icon_layout_main_0", R.layout.icon_layout_main);
        sKeys.put("layout/lib_clock_widget_layout_0", R.layout.lib_clock_widget_layout);
        sKeys.put("layout/quick_setting_function_fragment_0", R.layout.quick_setting_function_fragment);
        sKeys.put("layout/set_default_launcher_dialog_0", R.layout.set_default_launcher_dialog);
        sKeys.put("layout/theme_select_item_layout_0", R.layout.theme_select_item_layout);
        sKeys.put("layout/theme_select_layout_0", R.layout.theme_select_layout);
        sKeys.put("layout/wallpaper_select_item_layout_0", R.layout.wallpaper_select_item_layout);
        sKeys.put("layout/wallpaper_select_layout_0", R.layout.wallpaper_select_layout);
        // A new layout needs its tag added here. Putting a key that is already present overwrites
        // the earlier id.
        sKeys.put("layout/widget_themes_item_layout_0", R.layout.widget_themes_item_layout);
    }

    private InnerLayoutIdLookup() {
    }
}
