/*
 * Static view helpers: showing and hiding the soft keyboard, reading a TextView's private layout
 * by reflection to count lines or detect ellipsis, an app-wide double-tap guard, and setting
 * elevation only where the API supports it.
 */
package refactor.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.lang.reflect.Field;

public class FZViewUtils {
    //点击时间限制
    private static long lastClickTime;

    /**
     * 隐藏输入框
     *
     * @param view 要隐藏输入法的View
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to hide only when it reports itself active, using the window token
        // of the given view.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 弹出软件盘
     *
     * @param view 要展示输入法的View
     */
    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Deprecated
    public static void bindClickListener(View view, View.OnClickListener clickListener){
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Checks whether the given line, counted from 1, was cut off with an ellipsis. A null view or
     * one not yet laid out gives false, while a reflection failure gives true.
     */
    public static boolean isEllipsized(TextView tv, int maxLine){
        if(tv == null){
            return false;
        }
        Field mLayoutField = null;
        try {
            mLayoutField = TextView.class.getDeclaredField("mLayout");
            mLayoutField.setAccessible(true);
            Layout layout = (Layout) mLayoutField.get(tv);
            if (layout == null){
                return false;
            }
            return layout.getEllipsisCount(maxLine - 1) > 0;
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns the laid-out line count, or 0 if the view has no layout yet or the reflection fails.
     */
    public static int getRealLineCount(TextView tv){
        Field mLayoutField;
        try {
            mLayoutField = TextView.class.getDeclaredField("mLayout");
            mLayoutField.setAccessible(true);
            Layout layout = (Layout) mLayoutField.get(tv);
            if (layout == null){
                return 0;
            }
            return layout.getLineCount();
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * One static timestamp is shared by every caller, so the guard is app-wide rather than per
     * view. It is updated on every call, even rejected ones: taps at 0, 500 and 1200 ms return
     * true for the second and the third, since each is under 1000 ms after the call before it.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeDiff = time - lastClickTime;
        lastClickTime = time;
        return (0 < timeDiff && timeDiff < 1000);
    }

    /**
     * setElevation exists only from Lollipop, so older devices and any exception thrown are
     * ignored silently.
     */
    public static void setElevationSafely(View view, int elevation) {
        try {
            if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setElevation(elevation);
            }
        } catch (Exception e) {

        }
    }
}
