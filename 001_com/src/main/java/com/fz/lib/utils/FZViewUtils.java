/*
 * Static helpers for views: hiding and showing the soft keyboard through the view's
 * InputMethodManager, testing whether a TextView's layout cut off a given line by reading its
 * private layout field, and rejecting taps that come too soon after the previous one. Each method
 * first offers the call to the Robust PatchProxy hook and returns the patched result when a patch
 * handles it; otherwise it runs its own body.
 */
package com.fz.lib.utils;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class FZViewUtils {
    /**
     * Time of the previous isFastDoubleClick call in epoch milliseconds, starting at 0, so the
     * first call sees a huge gap and returns false. It is shared by all callers, so taps on
     * different views count against each other.
     */
    private static long lastClickTime;
    /**
     * Robust patch hook; while it is null, PatchProxy.proxy reports the call as unsupported and
     * the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 强制隐藏键盘
     */
    static void hideKeyboard(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 2221, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the hide request when the input method manager reports no active input.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    static void showKeyboard(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 2220, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the input
        // method may ignore it.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 通过反射读取 mLayout，判断指定行是否被省略
     */
    static boolean isTextEllipsized(TextView textView, int maxLines) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, new Integer(maxLines)}, null, changeQuickRedirect, true, 2224, new Class[]{TextView.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null view counts as not ellipsized.
        if (null == textView) {
            return false;
        }
        // Stays true if reflection throws, so a failure to read the layout reports the text as
        // ellipsized.
        boolean z = true;
        try {
            // Reads mLayout from TextView, the class declaring that field, so any TextView or
            // subclass of it works.
            Class<?> tempC = TextView.class;
            Field field = tempC.getDeclaredField("mLayout");
            field.setAccessible(true);
            Layout tempLayout = (Layout) field.get(textView);
            // No layout has been built yet, so nothing can be ellipsized.
            if (null == tempLayout) {
                return false;
            }
            // maxLines is one-based while getEllipsisCount takes a zero-based line index: with
            // maxLines 3 the third line, index 2, is checked, and any hidden characters on it make
            // the result true.
            z = tempLayout.getEllipsisCount(maxLines - 1) > 0;
        } catch (NoSuchFieldException localNoSuchFieldException) {
            localNoSuchFieldException.printStackTrace();
        } catch (IllegalArgumentException localIllegalArgumentException) {
            localIllegalArgumentException.printStackTrace();
        } catch (IllegalAccessException localIllegalAccessException) {
            localIllegalAccessException.printStackTrace();
        }
        return z;
    }

    static boolean isFastDoubleClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2225, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Updated on every call, including rejected ones, so taps at 1000, 1300 and 1600 ms give
        // false, true, true: each is compared only with the tap just before it.
        lastClickTime = time;
        // A gap of exactly 0, as when the clock returns the same millisecond, or a negative gap
        // after a clock change, counts as a normal click.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        return false;
    }
}
