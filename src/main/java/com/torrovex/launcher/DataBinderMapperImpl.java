/*
 * Maps Android layout resource ids and view tags to the data-binding classes that bind those
 * layouts, for the androidx data binding library. A static table turns each R.layout id into a
 * small local number from 1 to 22. getDataBinder switches on that number and checks the root
 * view's tag string to pick the exact binding class, since one layout has a landscape variant,
 * then builds the binding around the view. getLayoutId and convertBrIdToString answer reverse
 * lookups from separate key tables. collectDependencies returns the mappers of other modules so
 * layouts declared there can be resolved too. All lookup state is static and filled once when the
 * class loads, so instances hold no state of their own.
 */
package com.torrovex.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.launcher.oreo.R;
import com.torrovex.launcher.databinding.ActivityPrimeS20BindingImpl;
import com.torrovex.launcher.databinding.ActivityPrimeS20BindingLandImpl;
import com.torrovex.launcher.databinding.ActivityPrimeS20ItemBindingImpl;
import com.torrovex.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.torrovex.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.torrovex.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.torrovex.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.torrovex.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.torrovex.launcher.databinding.IconLayoutActivityBindingImpl;
import com.torrovex.launcher.databinding.IconLayoutMainBindingImpl;
import com.torrovex.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.torrovex.launcher.databinding.QuickSettingFunctionFragmentBindingImpl;
import com.torrovex.launcher.databinding.SetDefaultLauncherDialogBindingImpl;
import com.torrovex.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.torrovex.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.torrovex.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.torrovex.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.torrovex.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods return null or 0 when a layout, tag or id is not one this class knows, which marks it as
 * not handled here rather than as an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 22 without gaps and start at 1 because 0 is what SparseIntArray.get
     * returns for a missing key, so 0 must stay free to mean "not a layout of this module". A new
     * layout needs an unused number here, a put in the static block and a matching case in
     * getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYPRIMES20 = 1;

    private static final int LAYOUT_ACTIVITYPRIMES20ITEM = 2;

    private static final int LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT = 3;

    private static final int LAYOUT_CUSTOMTEXTCLOCKLAYOUT = 4;

    private static final int LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD = 5;

    private static final int LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD = 6;

    private static final int LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD = 7;

    private static final int LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD = 8;

    private static final int LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD = 9;

    private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 10;

    private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 11;

    private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 12;

    private static final int LAYOUT_ICONLAYOUTACTIVITY = 13;

    private static final int LAYOUT_ICONLAYOUTMAIN = 14;

    private static final int LAYOUT_LIBCLOCKWIDGETLAYOUT = 15;

    private static final int LAYOUT_QUICKSETTINGFUNCTIONFRAGMENT = 16;

    private static final int LAYOUT_SETDEFAULTLAUNCHERDIALOG = 17;

    private static final int LAYOUT_THEMESELECTITEMLAYOUT = 18;

    private static final int LAYOUT_THEMESELECTLAYOUT = 19;

    private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 20;

    private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 21;

    private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 22;

    /**
     * Keyed by R.layout resource id and valued by the local ids above. The initial capacity of 22
     * equals the number of entries put into it, so the array should not need to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Runs once at class load, before any getDataBinder call can read the table. Each of the
        // 22 layout resources is put exactly once, one for each local id constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_s20, LAYOUT_ACTIVITYPRIMES20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_s20_item, LAYOUT_ACTIVITYPRIMES20ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_free_style_text_clock_layout, LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_clock_layout, LAYOUT_CUSTOMTEXTCLOCKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_image_view_child, LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_marquee_text_view_child, LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_shape_image_view_child, LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_clock_child, LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_view_child, LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_layout_activity, LAYOUT_ICONLAYOUTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_layout_main, LAYOUT_ICONLAYOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_clock_widget_layout, LAYOUT_LIBCLOCKWIDGETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_setting_function_fragment, LAYOUT_QUICKSETTINGFUNCTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_default_launcher_dialog, LAYOUT_SETDEFAULTLAUNCHERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_item_layout, LAYOUT_WALLPAPERSELECTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_layout, LAYOUT_WALLPAPERSELECTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
    }

    /**
     * Builds the binding for a single-root layout. For R.layout.theme_select_layout the table
     * yields 19 and the switch reaches LAYOUT_THEMESELECTLAYOUT. A view tagged
     * "layout/theme_select_layout_0" then gets a new ThemeSelectLayoutBindingImpl wrapping that
     * view and the component.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table yields 0. That skips the whole block and ends in the null
        // return below, so layouts this class does not list fall through without error.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this class knows. Its text names the resource
            // folder and the layout, and that is how variants of one layout are told apart.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to any binding class. It
            // fails with a RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each local id from 1 to 22 has a case, and each case either returns or throws.
            // Control leaves the switch only for values outside that range, which the table never
            // holds.
            switch(localizedLayoutId) {
                // activity_prime_s20 is the only layout with two accepted tags. The landscape tag
                // selects ActivityPrimeS20BindingLandImpl and the default tag selects
                // ActivityPrimeS20BindingImpl. The two strings differ, so the order of the checks
                // does not change the result.
                case  LAYOUT_ACTIVITYPRIMES20: {
                    if ("layout-land/activity_prime_s20_0".equals(tag)) {
                        return new ActivityPrimeS20BindingLandImpl(view, component);
                    }
                    if ("layout/activity_prime_s20_0".equals(tag)) {
                        return new ActivityPrimeS20BindingImpl(view, component);
                    }
                    // Any tag matching neither string lands here, including a tag that is not a
                    // String. equals is called on the literal, so a tag of another type is
                    // rejected by this exception rather than by a cast error. The message carries
                    // the received tag.
                    throw new IllegalArgumentException("The tag for activity_prime_s20 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMES20ITEM: {
                    if ("layout/activity_prime_s20_item_0".equals(tag)) {
                        return new ActivityPrimeS20ItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_s20_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT: {
                    if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
                        return new ClockFreeStyleTextClockLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for clock_free_style_text_clock_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMTEXTCLOCKLAYOUT: {
                    if ("layout/custom_text_clock_layout_0".equals(tag)) {
                        return new CustomTextClockLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_text_clock_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD: {
                    if ("layout/custom_widget_image_view_child_0".equals(tag)) {
                        return new CustomWidgetImageViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_image_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD: {
                    if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
                        return new CustomWidgetMarqueeTextViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_marquee_text_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD: {
                    if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
                        return new CustomWidgetShapeImageViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_shape_image_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD: {
                    if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
                        return new CustomWidgetTextClockChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_text_clock_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD: {
                    if ("layout/custom_widget_text_view_child_0".equals(tag)) {
                        return new CustomWidgetTextViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_text_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETCONFIGITEM: {
                    if ("layout/flip_widget_config_item_0".equals(tag)) {
                        return new FlipWidgetConfigItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
                    if ("layout/flip_widget_config_layout_0".equals(tag)) {
                        return new FlipWidgetConfigLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
                    if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
                        return new FlipWidgetItemEditLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ICONLAYOUTACTIVITY: {
                    if ("layout/icon_layout_activity_0".equals(tag)) {
                        return new IconLayoutActivityBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for icon_layout_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_ICONLAYOUTMAIN: {
                    if ("layout/icon_layout_main_0".equals(tag)) {
                        return new IconLayoutMainBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for icon_layout_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LIBCLOCKWIDGETLAYOUT: {
                    if ("layout/lib_clock_widget_layout_0".equals(tag)) {
                        return new LibClockWidgetLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for lib_clock_widget_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_QUICKSETTINGFUNCTIONFRAGMENT: {
                    if ("layout/quick_setting_function_fragment_0".equals(tag)) {
                        return new QuickSettingFunctionFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for quick_setting_function_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SETDEFAULTLAUNCHERDIALOG: {
                    if ("layout/set_default_launcher_dialog_0".equals(tag)) {
                        return new SetDefaultLauncherDialogBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for set_default_launcher_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMESELECTITEMLAYOUT: {
                    if ("layout/theme_select_item_layout_0".equals(tag)) {
                        return new ThemeSelectItemLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMESELECTLAYOUT: {
                    if ("layout/theme_select_layout_0".equals(tag)) {
                        return new ThemeSelectLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
                    if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
                        return new WallpaperSelectItemLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_select_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WALLPAPERSELECTLAYOUT: {
                    if ("layout/wallpaper_select_layout_0".equals(tag)) {
                        return new WallpaperSelectLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_select_layout is invalid. Received: " + tag);
                }
                // The last case follows the same single-tag pattern as the cases before it: one
                // exact tag builds the binding, and anything else throws IllegalArgumentException
                // naming the layout and the tag received.
                case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
                    if ("layout/widget_themes_item_layout_0".equals(tag)) {
                        return new WidgetThemesItemLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for widget_themes_item_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table. Null tells the caller this class
        // does not bind that layout.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views, identified by the same layout id
     * table.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always in
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for layouts this class knows. An
            // untagged first view throws, just as in the single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No branch here builds a binding, so every call that does not throw returns null,
        // including known layouts with a tagged first view.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to its R.layout id, using InnerLayoutIdLookup.sKeys.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag short-circuits to 0 without touching the key table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // 0 stands for an unknown tag, matching the "absent" meaning 0 has in getDataBinder.
        // Unboxing happens only after the null check, so a tag with no entry cannot cause a
        // NullPointerException here.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id back into its name by a direct lookup in InnerBrLookup.sKeys.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Unlike getLayoutId there is no default or null guard, so the method returns exactly what
        // the table yields for the id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the other modules this app pulls in, so layouts declared in those
     * modules can be bound as well. A module missing from this list is not reached through it.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 13 equals the number of add calls below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        // The first entry is the base adapters mapper of androidx data binding. Each entry is
        // constructed fresh, so every call returns a new list with new mapper instances.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.da.config.DataBinderMapperImpl());
        result.add(new com.example.search.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.launcher.editlib.DataBinderMapperImpl());
        result.add(new com.launcher.select.DataBinderMapperImpl());
        result.add(new com.launcher.select.list.DataBinderMapperImpl());
        result.add(new com.launcher.sidebar.DataBinderMapperImpl());
        result.add(new com.launcher.theme.DataBinderMapperImpl());
        result.add(new com.liblauncher.freestyle.DataBinderMapperImpl());
        result.add(new com.liblauncher.material.color.DataBinderMapperImpl());
        result.add(new com.liblauncher.util.DataBinderMapperImpl());
        result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
        return result;
    }
}
