/*
 * Tints the status bar and switches its icons between light and dark across API levels and vendor
 * builds. applyStatusBarColor and applyStatusBarAlpha first make the window draw behind the status
 * bar. From Lollipop they use a transparent system-drawn bar background; on KitKat they use the
 * translucent-status flag. They then append views of status-bar height to the decor view: a
 * colored placeholder and a black overlay whose opacity comes from alpha. setStatusBarLightMode
 * and clearStatusBarLightMode pick one icon mechanism per device: a reflective vendor flag
 * (isFlymeOs, then the MIUI version check with isNotMxdcnRom) or the platform light-status-bar
 * flag. Detection reads Build fields and hidden system properties through reflection.
 */
package refactor.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 状态栏深色图标支持：Flyme4.0+、MIUI 6~8、Android 6.0+
 */
public class FZSystemBarHelper {

    public static void applyStatusBarColor(Activity activity, int color, float alpha) {
        applyStatusBarColor(activity.getWindow(), color, alpha);
    }

    /**
     * Checks run in a fixed order, Flyme first, then MIUI 6 to 8 on non-MXDCN builds, then the
     * platform flag from API 23, as in setStatusBarLightMode, so each device gets at most one of
     * the three mechanisms.
     */
    public static void clearStatusBarLightMode(Window window) {
        if (isFlymeOs()) {
            setMeizuStatusBarDarkIcon(window, false);
        } else if (isMiuiOsVersionSupported() && isNotMxdcnRom()) {
            setMiuiStatusBarDarkMode(window, false);
        } else if (Build.VERSION.SDK_INT >= VERSION_CODES.M) {
            setStatusBarLightModeM(window, false);
        }
    }

    public static void clearStatusBarLightMode(Activity activity) {
        clearStatusBarLightMode(activity.getWindow());
    }

    public static void applyStatusBarAlpha(Window window, float alpha) {
        // Below KitKat the method returns before the decor view is touched, so nothing changes.
        if (Build.VERSION.SDK_INT < VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            // From Lollipop the translucent flag is swapped for a transparent system-drawn
            // background. The two layout flags are ORed into the current visibility so content can
            // lie under the bar while other visibility bits are kept.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | uiFlags);
        } else {
            // On KitKat the translucent-status flag is what lets content draw under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ViewGroup decor = (ViewGroup) window.getDecorView();
        // The first child of the android.R.id.content group is the activity's own layout. A null
        // child only skips the margin step, but the content group itself must exist.
        ViewGroup contentView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        View realContentView = contentView.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(window.getContext());

        if (realContentView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) realContentView.getLayoutParams();
            ViewCompat.setFitsSystemWindows(realContentView, true);
            // A negative top margin equal to the bar height pulls the layout up under the bar; a
            // 72 px bar gives topMargin -72. The cast above requires the child to have
            // FrameLayout.LayoutParams.
            lp.topMargin = -statusBarHeight;
            realContentView.setLayoutParams(lp);
        }

        // The overlay is appended to the decor, so it is drawn over the content under the bar.
        addStatusBarAlphaView(decor, alpha);
    }

    public static void applyStatusBarAlpha(Activity activity, float alpha) {
        applyStatusBarAlpha(activity.getWindow(), alpha);
    }

    public static void applyStatusBarColor(Window window, int color, float alpha) {
        if (Build.VERSION.SDK_INT < VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ViewGroup decor = (ViewGroup) window.getDecorView();
        ViewGroup contentView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        View realContentView = contentView.getChildAt(0);

        // Unlike applyStatusBarAlpha, no margin is changed here.
        if (realContentView != null) {
            ViewCompat.setFitsSystemWindows(realContentView, true);
        }

        // On a first call the placeholder is appended before the overlay, so the overlay draws on
        // top of the color.
        addStatusBarPlaceholder(decor, color, true);
        addStatusBarAlphaView(decor, alpha);
    }

    private static void addStatusBarAlphaView(ViewGroup parent, float alpha) {
        if (Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(parent.getContext());
            // The lookup by a fixed id creates the overlay once per decor; later calls only
            // recolor it, and its height stays as measured at creation.
            View alphaView = parent.findViewById(STATUS_BAR_ALPHA_VIEW_ID);

            if (alphaView == null) {
                alphaView = new View(parent.getContext());
                alphaView.setId(STATUS_BAR_ALPHA_VIEW_ID);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, statusBarHeight);
                parent.addView(alphaView, lp);
            }

            // Alpha is scaled to a 0–255 black; 0.2 gives (int) 51.0 = 51, a black at about 20%
            // opacity.
            alphaView.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        }
    }

    public static void setStatusBarLightMode(Window window) {
        if (isFlymeOs()) {
            setMeizuStatusBarDarkIcon(window, true);
        } else if (isMiuiOsVersionSupported() && isNotMxdcnRom()) {
            setMiuiStatusBarDarkMode(window, true);
        } else if (Build.VERSION.SDK_INT >= VERSION_CODES.M) {
            // On API 23 and above only the light-status-bar flag is set, via the fallback below.
            setStatusBarLightModeFallback(window);
        }
    }

    @TargetApi(VERSION_CODES.M)
    public static void setStatusBarLightModeFallback(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        int uiFlags = window.getDecorView().getSystemUiVisibility();

        // Setting this flag asks the platform for dark icons on a light bar; other visibility bits
        // are kept.
        uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        window.getDecorView().setSystemUiVisibility(uiFlags);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setStatusBarLightMode(activity.getWindow());
    }

    public static void clearTranslucentStatusBar(Window window) {
        if (Build.VERSION.SDK_INT < VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            // Only the two layout bits are removed, by ANDing with their complements; the window
            // flags set earlier stay as they are.
            int uiVisibility = window.getDecorView().getSystemUiVisibility() &
                ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN &
                ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiVisibility);

        } else {
            // On KitKat the content's top margin is set back to 0, reversing the negative margin
            // from applyStatusBarAlpha.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
            View tmpContentView = contentView.getChildAt(0);

            if (tmpContentView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tmpContentView.getLayoutParams();
                ViewCompat.setFitsSystemWindows(tmpContentView, true);
                lp.topMargin = 0;
                tmpContentView.setLayoutParams(lp);
            }
        }
    }

    public static void clearTranslucentStatusBar(Activity activity) {
        clearTranslucentStatusBar(activity.getWindow());
    }

    /**
     * Reports support without the MXDCN check used by setStatusBarLightMode and
     * clearStatusBarLightMode.
     */
    /**
     * The status bar can be tinted from KitKat on.
     */
    public static boolean canSetStatusBarColor() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT;
    }

    public static boolean isStatusBarLightModeSupported() {
        return isFlymeOs()
            || isMiuiOsVersionSupported()
            || Build.VERSION.SDK_INT >= VERSION_CODES.M;
    }

    @TargetApi(VERSION_CODES.M)
    public static void setStatusBarLightModeM(Window window, boolean darkTheme) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        int uiFlags = window.getDecorView().getSystemUiVisibility();

        // darkTheme true sets the light-status-bar bit (dark icons), and false clears only that
        // bit.
        if (darkTheme) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        window.getDecorView().setSystemUiVisibility(uiFlags);
    }

    public static void setMiuiStatusBarDarkMode(Window window, boolean darkTheme) {
        Class windowCls = window.getClass();

        try {
            // The flag constant is read from a class that exists only on that vendor's builds. Any
            // missing class, field or method is caught and printed, and the window is left
            // unchanged.
            Class layParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layParamsCls);
            Method extraFlagField = windowCls.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            // setExtraFlags takes a value and a mask; the mask is the dark-mode bit, so only that
            // bit is set (value = bit) or cleared (value = 0).
            extraFlagField.invoke(window, darkTheme ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both fields were found and the attributes were written back; a null
     * window returns false at once.
     */
    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;

        if (window != null) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The constant is static, so getInt takes null, while the flags field is read from
                // this window's attributes object.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(attributes);

                if (dark) {
                    value |= bit;
                } else {
                    value &= (~bit);
                }

                meizuFlags.setInt(attributes, value);
                // The edited attributes object must be passed back through setAttributes for the
                // window to apply the new flags.
                window.setAttributes(attributes);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "setStatusBarDarkIcon: failed");
            }
        }

        return result;
    }

    public static boolean isFlymeOs() {
        // Matches a marker in the fingerprint or the incremental version, or a case-insensitive
        // pattern search in Build.DISPLAY.
        return Build.FINGERPRINT.contains("Flyme_OS_4")
            || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
            || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    public static boolean isMiuiOsVersionSupported() {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", new Class[]{String.class});

            // The property is read through the hidden SystemProperties.get by reflection, and
            // letters v/V are stripped before parsing. "V8" gives 8 and true, "V10" gives 10 and
            // false, and a non-numeric value throws, which yields false.
            String miuiVersionName = (String) get.invoke((Object) null, "ro.miui.ui.version.name");
            miuiVersionName = miuiVersionName.replaceAll("[vV]", "");
            int miuiVersion = Integer.parseInt(miuiVersionName);
            return miuiVersion >= 6 && miuiVersion < 9;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotMxdcnRom() {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", new Class[]{String.class});

            String displayName = (String) get.invoke((Object) null, "ro.build.version.incremental");
            // A null property or any reflection failure returns false, which turns off the vendor
            // branch in setStatusBarLightMode and clearStatusBarLightMode.
            return displayName != null && !displayName.contains("MXDCN");
        } catch (Exception e) {
            return false;
        }
    }

    private static void addStatusBarPlaceholder(ViewGroup parent, int color, boolean isHeightUseStatusBarHeight) {
        addStatusBarPlaceholder(parent, color, isHeightUseStatusBarHeight, false);
    }

    private static void addStatusBarPlaceholder(ViewGroup parent, int color, boolean isHeightUseStatusBarHeight, boolean atTop) {
        if (Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            // The lookup by id keeps one placeholder per decor; later calls only change its color
            // and visibility. With atTop it becomes the first child, drawn beneath its siblings.
            View statusBarPlaceholderView = parent.findViewById(STATUS_BAR_PLACEHOLDER_VIEW_ID);

            if (statusBarPlaceholderView == null) {
                statusBarPlaceholderView = new View(parent.getContext());
                statusBarPlaceholderView.setId(STATUS_BAR_PLACEHOLDER_VIEW_ID);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, getStatusBarHeight(parent.getContext()));

                if (atTop) {
                    parent.addView(statusBarPlaceholderView, 0, lp);
                } else {
                    parent.addView(statusBarPlaceholderView, lp);
                }
            }

            statusBarPlaceholderView.setBackgroundColor(color);
            // When isHeightUseStatusBarHeight is false the placeholder is hidden with GONE rather
            // than removed.
            statusBarPlaceholderView.setVisibility(isHeightUseStatusBarHeight ? View.VISIBLE : View.GONE);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The framework dimension is looked up by name; if it is not found the height stays 0, so
        // margins and added views get zero height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Fixed view ids, used only to find the placeholder and overlay again in the decor view.
     */
    private static final int STATUS_BAR_PLACEHOLDER_VIEW_ID = 2131300374;
    private static final int STATUS_BAR_ALPHA_VIEW_ID = 2131300732;
}
