/*
 * Static view helpers. Both methods detach a view from its parent; they do nothing for null or for
 * a parent that is not a ViewGroup.
 */
package demo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class Utils {

    private Utils() {
    }

    /**
     * 将View从父控件中移除
     */
    public static void removeViewFromParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }

    public static void removeFromParent(View v) {
        removeViewFromParent(v);
    }
}
