/*
 * Checks the data binding mapper against every layout in the module's `R.layout`, inflating each
 * one and comparing the binding it returns with the view's tag. Tagged layouts must map to a
 * binding class named after the layout, and the tag must map back to the layout id. Untagged
 * layouts must give null. The second test covers untagged and mistagged views, view arrays, and
 * tags the mapper does not know.
 */
package com.torrovex.launcher;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;

import com.launcher.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private static View inflate(int id) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(id, null);
    }

    @Test
    public void bindsEachLayoutOfThisModuleByItsTag() throws Exception {
        int bound = 0;
        // Reflects over every layout id, so adding or removing a tagged layout changes the count
        // of 22 checked below.
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            View view = inflate(id);
            Object binding = mapper.getDataBinder(null, view, id);
            // An inflated view without a tag has no binding, and the mapper must return null for
            // it.
            if (view.getTag() == null) {
                assertNull(field.getName(), binding);
                continue;
            }
            StringBuilder name = new StringBuilder();
            // Each underscore-separated word gets its first letter in upper case, so
            // `activity_prime_s20` becomes `ActivityPrimeS20`, and the `BindingImpl` suffix is
            // added.
            for (String word : field.getName().split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            assertEquals(id, mapper.getLayoutId((String) view.getTag()));
            bound++;
        }
        assertEquals(22, bound);
        // In landscape the same layout id inflates the land variant, which maps to its own
        // `BindingLandImpl` class and to a `layout-land` tag.
        RuntimeEnvironment.setQualifiers("+land");
        View land = inflate(R.layout.activity_prime_s20);
        assertEquals("ActivityPrimeS20BindingLandImpl",
                mapper.getDataBinder(null, land, R.layout.activity_prime_s20).getClass().getSimpleName());
        assertEquals(R.layout.activity_prime_s20, mapper.getLayoutId("layout-land/activity_prime_s20_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals(13, mapper.collectDependencies().size());
    }

    @Test
    public void refusesUntaggedOrMistaggedViewsAndLeavesOtherLayouts() {
        View untagged = new View(RuntimeEnvironment.getApplication());
        // A view without a tag throws, both alone and inside an array.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.icon_layout_main));
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new View[] {untagged}, R.layout.icon_layout_main));
        View other = inflate(R.layout.theme_select_layout);
        // A tagged view passed with another layout's id is rejected with
        // `IllegalArgumentException`.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, other, R.layout.icon_layout_main));
        // An array with a layout the mapper does not bind, or an empty array, gives null.
        assertNull(mapper.getDataBinder(null, new View[] {other}, R.layout.theme_select_layout));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.theme_select_layout));
        // A null tag and an unknown tag both map to layout id 0.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/search_activity_0"));
    }
}
