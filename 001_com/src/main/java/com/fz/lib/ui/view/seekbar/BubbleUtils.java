/*
 * Static helpers for the seek bar package. They convert sp or dp to whole pixels using the system
 * display metrics, and they check whether the ro.miui.ui.version.name system property is present.
 * Below API 26 the check reads the system build.prop file; otherwise it calls the hidden
 * SystemProperties.get through reflection. The answer is stored in cachedMiuiFlag, so later calls
 * return it without reading again.
 */
package com.fz.lib.ui.view.seekbar;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class BubbleUtils {

    /**
     * A null value means the check has not run yet; once set, it is never recomputed.
     */
    private static Boolean cachedMiuiFlag;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaded only on the pre-26 path; if the file can't be read it stays empty and the check
     * yields false.
     */
    private static Properties buildProps = new Properties();

    static boolean isMiui() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1846,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (cachedMiuiFlag != null) {
            return cachedMiuiFlag;
        }
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProps.load(in);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only the key's presence counts; its value is not examined.
            cachedMiuiFlag = buildProps.containsKey("ro.miui.ui.version.name");
        } else {
            try {
                Class clazz = Class.forName("android.os.SystemProperties");
                Method method = clazz.getDeclaredMethod("get", String.class);
                String name = (String)method.invoke((Object)null, "ro.miui.ui.version.name");
                // A null or empty property value is treated as absent.
                cachedMiuiFlag = !TextUtils.isEmpty(name);
            }
            catch (Exception e) {
                // Any reflection failure, such as the class or method not being found, is cached
                // as false.
                cachedMiuiFlag = false;
            }
        }
        return cachedMiuiFlag;
    }

    static int spToPx(int sp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(sp)}, null, changeQuickRedirect, true,
                1848, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so font scaling applies; the int cast truncates,
        // e.g. 5sp at a scaled density of 1.5 gives 7.
        return (int)TypedValue.applyDimension(2, (float)sp, Resources.getSystem().getDisplayMetrics());
    }

    static int dpToPx(int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dp)}, null, changeQuickRedirect, true,
                1847, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, which uses density only; 3dp at a density of 2.75
        // gives 8.25, truncated to 8.
        return (int)TypedValue.applyDimension(1, (float)dp, Resources.getSystem().getDisplayMetrics());
    }
}
