/*
 * Wraps an Android Dialog whose content is a screen-wide FrameLayout holding one caller-supplied
 * view at a time. The constructor does all setup in a fixed order: it creates the dialog with the
 * given style, configureWindow applies gravity and animation from the position flag, and
 * initContentView installs the container. setContent swaps the child, and show, dismiss and
 * isShowing forward to the dialog. Each method first offers the call to PatchProxy and returns
 * early when it reports the call as supported.
 */
package com.prilavex.peiyin.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomDialogHelper {
    /**
     * Static redirect handed to each PatchProxy.proxy call in this class; the anonymous click
     * listener below carries its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Dialog dialog;
    private Activity activity;
    /**
     * Taken from the dialog in configureWindow, where gravity and animation are applied to it
     * before any content is set.
     */
    private Window window;
    /**
     * Container that stays the dialog's content view for the helper's lifetime; setContent only
     * changes its children.
     */
    private FrameLayout contentLayout;
    // 0 shows the dialog at the bottom with an animation, anything else centres it
    private int dialogPosition;

    public CustomDialogHelper(Activity activity, int style) {
        // Position 0 is passed, so dialogs built this way sit at the bottom and animate.
        this(activity, style, 0);
    }

    public CustomDialogHelper(Activity activity, int style, int position) {
        this.activity = activity;
        this.dialogPosition = position;
        this.dialog = new Dialog(activity, style);
        configureWindow();
    }

    private void configureWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.window = this.dialog.getWindow();
        if (this.dialogPosition == 0) {
            // The animation style is set only for the bottom position; centred dialogs keep
            // whatever animation the style provides.
            this.window.getAttributes().windowAnimations = 2131886343;
            this.window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else {
            this.window.setGravity(Gravity.CENTER);
        }
        // Touches outside the window cancel the dialog, in addition to the container's own click
        // listener.
        this.dialog.setCanceledOnTouchOutside(true);
        // Runs last, so the content is attached to a window whose gravity is already set.
        initContentView();
    }

    private void initContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        this.contentLayout = new FrameLayout(this.activity);
        // Width is the full display width in pixels and height is -2, FrameLayout's WRAP_CONTENT,
        // so the container spans the screen and grows to its child's height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dm.widthPixels, -2);
        // Tapping the area around the content closes the dialog
        this.contentLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when the redirect handles the click, the click is still reported to the
                // tracking helper before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26926, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                CustomDialogHelper.this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.dialog.setContentView(this.contentLayout, params);
    }

    public void setContent(View v, FrameLayout.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{v, params}, this, changeQuickRedirect, false, 26921, new Class[]{View.class, FrameLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first keeps at most one child in the container, so each call replaces the
        // previous content rather than stacking it.
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(v, params);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26924, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        // Reached only when no dialog exists, which counts as not shown.
        return false;
    }
}
