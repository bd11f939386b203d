/*
 * Connects a WebViewDialog to its inflated layout: the constructor finds the web view and the
 * close button in source, and unbind undoes both links. It keeps the dialog and the close view so
 * unbind can clear them later.
 */
package com.fz.module.maincourse.common.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebViewDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebViewDialog target;

    private View closeView;

    public WebViewDialog_ViewBinding(final WebViewDialog target, View source) {
        this.target = target;

        // The required lookup fails, naming the field in its message, if source has no view with
        // this id or that view is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);

        closeView = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        // The debouncing listener drops repeated clicks that arrive close together before it
        // forwards to the dialog.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11162, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebViewDialog target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the other steps, so any later call trips the check above.
        this.target = null;

        target.mWebView = null;

        // Removing the listener drops the anonymous class's hold on the dialog through the
        // captured target.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
