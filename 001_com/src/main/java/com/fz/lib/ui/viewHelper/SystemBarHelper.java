package com.fz.lib.ui.viewHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helper: tints the status bar (color plus black overlay of the given alpha), lays the
 * content under it (immersive) and switches its icons to dark for light bars.
 */
public class SystemBarHelper {

    public static boolean isTintSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isSupportImmersive() {
        return isTintSupported();
    }

    public static boolean supportsStatusBarLightMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Sets the status bar color, darkened by a black overlay of alpha (0 = the color itself).
     */
    public static void tintStatusBar(Activity activity, int statusBarColor, float alpha) {
        if (!isTintSupported()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blendAlpha(statusBarColor, alpha));
    }

    public static void setStatusBarColor(Activity activity, int statusBarColor, float alpha) {
        tintStatusBar(activity, statusBarColor, alpha);
    }

    public static void applyStatusBarColor(Activity activity, int statusBarColor, float alpha) {
        tintStatusBar(activity, statusBarColor, alpha);
    }

    /**
     * Lets the content draw under a transparent status bar, covered by a black overlay of alpha.
     */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        if (!isSupportImmersive()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blendAlpha(Color.TRANSPARENT, alpha));
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void immersiveStatusBar(Activity activity) {
        immersiveStatusBar(activity, 0f);
    }

    public static void setStatusBarAlpha(Activity activity, float alpha) {
        immersiveStatusBar(activity, alpha);
    }

    public static void translucentStatusBar(Activity activity) {
        immersiveStatusBar(activity);
    }

    /**
     * Dark status bar icons, for light status bar colors.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        if (!supportsStatusBarLightMode()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void setupSystemBar(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static int blendAlpha(int color, float alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - alpha;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        int a = Math.max(Color.alpha(color), (int) (alpha * 255 + 0.5));
        return Color.argb(a, red, green, blue);
    }
}
