/*
 * Converts between dp and pixels and reads the screen size from the context's display metrics;
 * nothing is cached, so each call reflects the current configuration.
 */
package refactor.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes and dp/px conversion.
 */
public class FZScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5 = 28px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Centres a dialog's window at four fifths of the screen width.
     */
    public static void adjustDialogWindow(Context context, Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer arithmetic: a screen 1080px wide gives a dialog 864px wide.
        params.width = getScreenWidth(context) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
