/*
 * Inflates every layout file under src/main/res/layout through a themed inflater. For each layout
 * whose root carries a data-binding tag, it inflates the layout again through DataBindingUtil and
 * checks the name of the generated binding class. Failures are collected per layout instead of
 * being thrown, so one run reports every broken layout together. The test then demands an empty
 * failure list and at least 152 bound layouts.
 */
package com.cn.elvanor;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout inflates, and each data-binding layout binds through DataBinderMapperImpl to its class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // Inflating through the AppTheme wrapper lets views that read theme attributes resolve
        // them, as they would inside an activity.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // The path is relative to the working directory, so the test has to run from the module
        // directory; anywhere else list() returns null and the loop throws NullPointerException.
        for (String file : new File("src/main/res/layout").list()) {
            // This sits outside the try, so a file with no matching R.layout field fails the whole
            // test at once instead of joining the failures.
            Field f = R.layout.class.getField(file.replace(".xml", ""));
            int id = f.getInt(null);
            try {
                // Passing a parent with attachToRoot false applies the root's layout params
                // without attaching the view.
                View probe = inflater.inflate(id, new FrameLayout(context), false);
                Object tag = probe.getTag();
                // Only roots tagged "layout/..." count as binding layouts; views with no tag or
                // another tag are only checked for inflating.
                if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                    assertEquals("layout/" + f.getName() + "_0", tag);
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                    String expected = camel(f.getName()) + "Binding";
                    assertEquals(expected, binding.getClass().getSimpleName());
                    bound++;
                }
            } catch (Throwable t) {
                // Catching Throwable also catches the AssertionErrors above, so a wrong tag or
                // class name is reported with the name of its layout.
                failures.add(f.getName() + ": " + t);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // This catches a run where the directory listing or the tag check quietly matches nothing.
        assertTrue(bound >= 152);
    }

    /**
     * Turns snake_case into PascalCase, so "activity_main" becomes "ActivityMain"; a leading or
     * doubled underscore yields an empty part, and charAt(0) then throws
     * StringIndexOutOfBoundsException.
     */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
