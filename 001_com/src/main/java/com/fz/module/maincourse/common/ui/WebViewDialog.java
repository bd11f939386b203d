/*
 * Declares a dialog whose web view and close button are bound by WebViewDialog_ViewBinding, which
 * sets mWebView and routes clicks on img_close to onViewClicked.
 */
package com.fz.module.maincourse.common.ui;

import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;

public class WebViewDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned from R.id.web_view in the binding constructor and set back to null by unbind.
     */
    @BindView(R.id.web_view)
    WebView mWebView;

    protected WebViewDialog() {
        super(null);
    }

    @OnClick({R.id.img_close})
    public void onViewClicked() {
        throw null;
    }
}
