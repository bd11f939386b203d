// Stand-in for JKeyboardPanelSwitch's cn.dreamtobe.kpswitch.util.KeyboardUtil (relocated to package kpswitch)
package kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import kpswitch.IPanelHeightTarget;

/**
 * Shows and hides the soft keyboard, and watches the activity's layout to tell when the keyboard
 * comes and goes and how tall it is.
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, IPanelHeightTarget target) {
        return attach(activity, target, null);
    }

    /**
     * The keyboard counts as showing while the window's visible part is more than a fifth of
     * the content's height shorter than the content; that difference is its height.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final IPanelHeightTarget target,
                                                                 final OnKeyboardShowingListener listener) {
        final ViewGroup contentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastShowing;

            @Override
            public void onGlobalLayout() {
                View root = contentView.getRootView();
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = root.getHeight() - visible.bottom;
                boolean showing = keyboardHeight > root.getHeight() / 5;
                if (showing) {
                    target.refreshHeight(keyboardHeight);
                }
                if (showing != lastShowing) {
                    lastShowing = showing;
                    target.onKeyboardShowing(showing);
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return globalLayoutListener;
    }

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }
}
