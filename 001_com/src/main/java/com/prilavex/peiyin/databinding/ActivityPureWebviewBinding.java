/*
 * Plain view binding for a page with a title bar and a web view, built without the data-binding
 * runtime. inflate creates the layout and hands the root to bind. bind looks up four required
 * views by id and fails with a NullPointerException naming the first one missing. The resulting
 * object keeps the root LinearLayout plus the title image, the title text and the web view.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.webview.ui.QpyWebView;

public final class ActivityPureWebviewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated layout, returned by getRoot.
     */
    private final LinearLayout rootLayout;
    public final android.widget.ImageView imgTitleLeft;


    public final android.widget.TextView tvTitle;


    public final QpyWebView webView;

    private ActivityPureWebviewBinding(LinearLayout rootLayout, View dividerToolbar, ImageView imgTitleLeft, android.widget.TextView tvTitle, QpyWebView webView
    ) {
        this.rootLayout = rootLayout;

        this.imgTitleLeft = imgTitleLeft;

        this.tvTitle = tvTitle;

        this.webView = webView;

    }

    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityPureWebviewBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19162, new Class[]{LayoutInflater.class}, ActivityPureWebviewBinding.class);
        if (result.isSupported) {
            return (ActivityPureWebviewBinding) result.result;
        }
        // Inflates without a parent, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityPureWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19163, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityPureWebviewBinding.class);
        if (result.isSupported) {
            return (ActivityPureWebviewBinding) result.result;
        }
        // Inflating with attach set to false and adding the view afterwards returns the layout's
        // own root; passing the parent still lets the inflater build layout params. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_pure_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPureWebviewBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19164, new Class[]{View.class}, ActivityPureWebviewBinding.class);
        if (result.isSupported) {
            return (ActivityPureWebviewBinding) result.result;
        }
        String missingName;
        // In this labeled block, the first missing view breaks out with its name, skipping
        // construction and reaching the throw below.
        missingId:
        {
            // Required: a layout without the divider fails here with the name dividerToolbar.
            View dividerToolbar = rootView.findViewById(R.id.divider_toolbar);
            if (dividerToolbar == null) {
                missingName = "dividerToolbar";
                break missingId;
            }
            ImageView imgTitleLeft = (ImageView) rootView.findViewById(R.id.img_title_left);
            if (imgTitleLeft == null) {
                missingName = "imgTitleLeft";
                break missingId;
            }
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingName = "tvTitle";
                break missingId;
            }
            QpyWebView webView = (QpyWebView) rootView.findViewById(R.id.webView);
            if (webView == null) {
                missingName = "webView";
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException.
            return new ActivityPureWebviewBinding((LinearLayout) rootView, dividerToolbar, imgTitleLeft, tvTitle, webView);
        }
        // Example: if R.id.tv_title is absent, the message ends with "tvTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
