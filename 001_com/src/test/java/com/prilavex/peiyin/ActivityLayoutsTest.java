/*
 * After AppSteps.start, every activity in the app's manifest is checked by reading the Java source
 * of its class and of each superclass under src/main/java, finding setContentView calls and
 * inflating each layout they name with the activity's theme. Failures are collected with their
 * root cause instead of stopping at the first one, and the test fails listing all of them.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every layout that an activity of the manifest sets as its content inflates under the app's theme, once the app has started. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLayoutsTest {
    /**
     * Group 1 captures an R.layout name and group 2 a ten-digit literal id; an optional leading
     * this argument is allowed.
     */
    private static final Pattern CONTENT = Pattern.compile("setContentView\\(\\s*(?:this\\s*,\\s*)?(?:R\\.layout\\.(\\w+)|(\\d{10}))\\s*\\)");

    @Test
    public void layoutsSetByActivitiesInflate() throws Exception {
        AppSteps.start();
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (ActivityInfo activity : activities) {
            // getThemeResource gives the activity's theme, or the application's theme when the
            // activity sets none.
            Context themed = new ContextThemeWrapper(app, activity.getThemeResource());
            // the activity's own layouts and those its base classes set
            for (Class<?> c = Class.forName(activity.name); c != null; c = c.getSuperclass()) {
                Path source = Paths.get("src/main/java", c.getName().replace('.', '/') + ".java");
                // Classes without a source file here, such as framework or library bases, are
                // skipped, and the loop moves on to the superclass.
                if (!Files.exists(source)) {
                    continue;
                }
                Matcher m = CONTENT.matcher(new String(Files.readAllBytes(source), "UTF-8"));
                while (m.find()) {
                    // A layout name missing from R.layout throws outside the try, which fails the
                    // test at once instead of being collected.
                    int layout = m.group(1) != null ? R.layout.class.getField(m.group(1)).getInt(null) : Integer.parseInt(m.group(2));
                    try {
                        // A throwaway parent supplies layout params without the inflated view
                        // being attached.
                        LayoutInflater.from(themed).inflate(layout, new FrameLayout(themed), false);
                        inflated++;
                    } catch (Exception | LinkageError e) {
                        // The cause chain is walked to its innermost cause, which is the one
                        // reported.
                        Throwable cause = e;
                        while (cause.getCause() != null) {
                            cause = cause.getCause();
                        }
                        failures.add(activity.name + " " + app.getResources().getResourceEntryName(layout) + ": " + cause);
                    }
                }
            }
        }
        // The joined failures form the assertion message, so one run lists every broken layout.
        assertEquals(String.join("\n", failures), 0, failures.size());
        System.out.println(inflated + " layouts inflated");
    }
}
