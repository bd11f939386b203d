/*
 * Styles an Android window's status bar in three ways. It colors the bar by adding its own view to
 * the decor view, dims the bar with a black overlay, and switches the bar's icons between dark and
 * light. Coloring and dimming use FLAG_TRANSLUCENT_STATUS on KitKat, or a transparent system-drawn
 * bar on Lollipop and later. They then add status-bar-height views with the ids statusbar_view and
 * translucent_view to the decor view, and reuse those views on later calls. Icon mode is chosen
 * per device: Flyme, then MIUI 6–8 via reflection, otherwise the API 23 light-status-bar flag.
 * Every method first offers the call to PatchProxy and returns early when it is handled there.
 */
package com.fz.module.viparea.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 状态栏处理
 */
public class FZSystemBarHelper {

    /**
     * Read by PatchProxy.proxy at the start of each method. When it reports a call as supported,
     * the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starting MIUI version in isMiuiRom. It is kept when the property cannot be read or parsed,
     * and since it lies outside 6–8 the check then yields false.
     */
    private static final int INVALID_VAL = -1;

    /**
     * 设置状态栏颜色
     *
     * @param activity 需要设置的activity
     * @param color    状态栏颜色值
     * @param alpha    透明值
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color, float alpha) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(color), new Float(alpha)}, null, changeQuickRedirect,
                true, 16485, new Class[]{Activity.class, int.class, float.class}, void.class).isSupported) {
            return;
        }
        // Delegates to the Window overload with the activity's window, so the activity must
        // already have a window.
        setStatusBarColor(activity.getWindow(), color, alpha);
    }

    public static void clearStatusBarLightMode(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 16497,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        clearStatusBarLightMode(activity.getWindow());
    }

    public static void clearStatusBarLightMode(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, 16499,
                new Class[]{Window.class}, void.class).isSupported) {
            return;
        }
        // Device checks run in a fixed order: Flyme first, then MIUI 6–8 whose incremental build
        // lacks MXDCN. Only other devices on API 23+ clear the standard flag; below API 23 nothing
        // changes.
        if (isFlymeRom()) {
            setFlymeStatusBarLightMode(window, false);
        } else if (isMiuiRom() && isNotMxdcnRom()) {
            setMiuiStatusBarDarkMode(window, false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarLightMode(window, false);
        }
    }

    /**
     * 设置SystemBar颜色
     *
     * @param window    需要设置的窗体window
     * @param statusbar 状态栏颜色值
     * @param alpha     透明值
     */
    public static void setStatusBarColor(Window window, @ColorInt int statusbar, float alpha) {
        if (PatchProxy.proxy(new Object[]{window, new Integer(statusbar), new Float(alpha)}, null, changeQuickRedirect,
                true, 16487, new Class[]{Window.class, int.class, float.class}, void.class).isSupported) {
            return;
        }
        // Below KitKat the bar cannot be made translucent, so the method returns before touching
        // flags or adding any views.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // From Lollipop the system draws the bar background itself, made fully transparent here so
        // the statusbar_view added below shows through. On KitKat the translucent flag lets
        // content extend under the bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0修改状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            //4.4修改状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // The first child of the content frame is the activity's root layout; fitsSystemWindows
        // pads it so it stays below the bar. Before setContentView the frame has no child,
        // getChildAt returns null, and this step is skipped.
        View w = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);
        if (w != null) {
            ViewCompat.setFitsSystemWindows(w, true);
        }
        // The colored view is appended to the decor view and made visible, and the overlay is
        // added after it so it draws on top. An alpha of 0 leaves the color unchanged.
        addStatusBarView(decorView, statusbar,true);
        addTranslucentView(decorView, alpha);
    }

    @TargetApi(23)
    public static void setLightStatusBar(@NonNull Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, 16500,
                new Class[]{Window.class}, void.class).isSupported) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = window.getDecorView().getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 设置状态栏暗色
     */
    @TargetApi(23)
    public static void setStatusBarLightMode(@NonNull Window window, boolean dark) {
        if (PatchProxy.proxy(new Object[]{window, new Byte(dark ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 16501, new Class[]{Window.class, boolean.class}, void.class).isSupported) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Only the light-status-bar bit is toggled: true sets it, and false clears it with a mask.
        // This keeps any other system UI flags that are already set.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setMiuiStatusBarDarkMode(@NonNull Window window, boolean darkMode) {
        if (PatchProxy.proxy(new Object[]{window, new Byte(darkMode ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 16503, new Class[]{Window.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Class<? extends Window> clazz = window.getClass();
        try {
            // MIUI exposes its dark-icon flag as a static field on this class and a
            // setExtraFlags(int, int) method on its Window. Both are found by reflection, so the
            // class compiles and runs on any system.
            Class<?> layoutParams =
                    Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField =
                    clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is always passed as the second argument, and as the first only when
            // darkMode is true, so the same bit is turned on or off.
            extraFlagField.invoke(window, darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // On systems without these MIUI classes the lookup throws. The exception is only
            // printed, so the call has no effect and no error reaches the caller.
            e.printStackTrace();
        }
    }

    public static boolean isFlymeRom() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16508,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True when the fingerprint or incremental version contains Flyme_OS_4, or when
        // Build.DISPLAY matches the case-insensitive pattern. For example, a display string like
        // "Flyme OS 5.1" matches.
        return (Build.FINGERPRINT.contains("Flyme_OS_4") ||
                Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") ||
                Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find());
    }

    /**
     * 设置状态栏半透明
     *
     * @param activity 需要设置的activity
     * @param alpha    透明值
     */
    public static void setTranslucentStatus(Activity activity, float alpha) {
        if (PatchProxy.proxy(new Object[]{activity, new Float(alpha)}, null, changeQuickRedirect, true, 16491,
                new Class[]{Activity.class, float.class}, void.class).isSupported) {
            return;
        }
        setTranslucentStatus(activity.getWindow(), alpha);
    }

    /**
     * @param window 需要设置的窗口
     * @param alpha  透明值
     */
    public static void setTranslucentStatus(Window window, float alpha) {
        if (PatchProxy.proxy(new Object[]{window, new Float(alpha)}, null, changeQuickRedirect, true, 16493,
                new Class[]{Window.class, float.class}, void.class).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        // LAYOUT_FULLSCREEN and LAYOUT_STABLE are OR-ed into the existing visibility flags so the
        // layout extends under the now transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | option);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View w = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);
        // The bar height is read once and used as a negative top margin below.
        int statusBarHeight = getStatusBarHeight(window.getContext());
        if (w != null) {
            // Assumes the root layout's params are FrameLayout.LayoutParams. The top margin
            // becomes minus the bar height, so a 72 px bar gives -72 and pulls the content up
            // under the bar.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) w.getLayoutParams();
            ViewCompat.setFitsSystemWindows(w, true);
            //上移
            lp.topMargin = -statusBarHeight;
            w.setLayoutParams(lp);
        }

        // Unlike setStatusBarColor, no colored view is added here. The bar shows whatever content
        // lies behind it, darkened by alpha.
        addTranslucentView(decorView, alpha);
    }

    public static boolean isMiuiRom() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16509,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        int versionCode = INVALID_VAL;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String miuiVersionName = (String) get.invoke(null, "ro.miui.ui.version.name");
            // The hidden SystemProperties.get is reached by reflection. Stripping v and V turns
            // "V8" into 8, while a value that is still not a number makes parseInt throw and
            // leaves INVALID_VAL.
            versionCode = Integer.parseInt(miuiVersionName.replaceAll("[vV]", ""));
        } catch (Exception e) {
        }

        // Only versions 6, 7 and 8 count. For example, "V9" gives 9 and returns false, so newer
        // MIUI goes to the API 23 path in the callers.
        return (versionCode >= 6 && versionCode < 9);
    }

    /**
     * 设置状态栏暗色
     */
    public static void setStatusBarLightMode(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 16496,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        // Delegates to the Window overload, which chooses the mechanism per device.
        setStatusBarLightMode(activity.getWindow());
    }

    public static void setStatusBarLightMode(@NonNull Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, 16498,
                new Class[]{Window.class}, void.class).isSupported) {
            return;
        }
        // Uses the same device order as clearStatusBarLightMode but turns dark icons on. On API
        // 23+ without Flyme or a matching MIUI, it calls setLightStatusBar.
        if (isFlymeRom()) {
            setFlymeStatusBarLightMode(window, true);
        } else if (isMiuiRom() && isNotMxdcnRom()) {
            setMiuiStatusBarDarkMode(window, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(window);
        }
    }
    public static boolean setFlymeStatusBarLightMode(Window window, boolean dark) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{window, new Byte(dark ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 16502, new Class[]{Window.class, boolean.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Flyme keeps the dark-icon bit in a private static constant and a private
                // meizuFlags int on WindowManager.LayoutParams. Both fields are read by reflection
                // after setAccessible.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only that bit in meizuFlags is set or cleared. setAttributes then applies the
                // changed params to the window.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "setStatusBarDarkIcon: failed");
            }
        }
        // True only when every reflective step succeeded. A null window, or any exception such as
        // missing fields on other systems, returns false.
        return result;
    }

    private static void addStatusBarView(ViewGroup container, @ColorInt int statusColor, boolean calculateStatusBarColor, boolean setPadding) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(statusColor),
                new Byte(calculateStatusBarColor ? (byte) 1 : (byte) 0), new Byte(setPadding ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 16504,
                new Class[]{ViewGroup.class, int.class, boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // An existing statusbar_view is looked up first, so repeated calls reuse one view and
            // only update its color and visibility instead of stacking new views.
            View statusBar = container.findViewById(R.id.statusbar_view);
            if (statusBar == null) {
                statusBar = new View(container.getContext());
                statusBar.setId(R.id.statusbar_view);
                ViewGroup.LayoutParams lp =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.getContext()));
                // setPadding true inserts the view at index 0, behind the other children; false
                // appends it last. Its height is the system status bar height, which may be 0.
                if (setPadding) {
                    container.addView(statusBar, 0, lp);
                } else {
                    container.addView(statusBar, lp);
                }
            }
            statusBar.setBackgroundColor(statusColor);
            // With calculateStatusBarColor false the view is hidden with GONE, but its color is
            // still updated for a later show.
            statusBar.setVisibility(calculateStatusBarColor ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 添加预留空间
     */
    private static void addStatusBarView(ViewGroup container, @ColorInt int statusColor, boolean calculateStatusBarColor) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(statusColor),
                new Byte(calculateStatusBarColor ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16505,
                new Class[]{ViewGroup.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Always appends the view, so it draws above the decor view's existing children.
        addStatusBarView(container, statusColor, calculateStatusBarColor, false);
    }


    /**
     * 添加透明view
     */
    private static void addTranslucentView(ViewGroup container, float alpha) {
        if (PatchProxy.proxy(new Object[]{container, new Float(alpha)}, null, changeQuickRedirect, true, 16506,
                new Class[]{ViewGroup.class, float.class}, void.class).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Reuses translucent_view the same way addStatusBarView reuses its view, so later calls
        // only change the color.
        View translucentView = container.findViewById(R.id.translucent_view);
        if (translucentView == null) {
            translucentView = new View(container.getContext());
            translucentView.setId(R.id.translucent_view);
            ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.getContext()));
            container.addView(translucentView, lp);
        }
        // alpha is expected in 0..1 and becomes the alpha channel of black. For example, 0.3 gives
        // (int) 76.5 = 76.
        translucentView.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }

    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16507,
                new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 0;
        // Looks up the framework dimen status_bar_height by name. getIdentifier returns 0 when it
        // is not found, and the result then stays 0 px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isNotMxdcnRom() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16510,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean is = false;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String miuiVersionName = (String) get.invoke(null, "ro.build.version.incremental");
            // True only when ro.build.version.incremental is read and lacks MXDCN. A null value or
            // any reflection failure leaves false, which sends MIUI devices to the API 23 path in
            // the callers.
            if (miuiVersionName != null && !miuiVersionName.contains("MXDCN")) {
                is = true;
            }
        } catch (Exception e) {
        }

        return is;
    }

}
