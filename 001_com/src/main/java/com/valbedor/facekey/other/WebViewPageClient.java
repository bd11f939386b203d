/*
 * Ties page loads in a WebView to the activity's progress dialog and page state. Each page start
 * records the URL, shows the dialog and may start ShowResultTask, and each page finish hides the
 * dialog.
 */
package com.valbedor.facekey.other;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valbedor.mobilepayment.activity.WebViewActivity;

public class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        activity.progressDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Stored before the checks below, so the activity's current URL is already the new page.
        WebViewActivity.setCurrentUrl(activity,url);

        // A URL containing the result page path starts ShowResultTask; only otherwise is it
        // compared to the initial URL, and equality clears the page flag.
        if (url.contains("CTITS/service/showResultPage")) {
            new ShowResultTask(activity).execute(new Integer[0]);
        } else if (WebViewActivity.getInitialUrl(activity).equals(url)) {
            WebViewActivity.setPageFlag(activity,false);
        }

        // URLs containing /CTITS/service/rest/page show the ordering message, and any other URL
        // shows the loading message.
        if (url.contains("/CTITS/service/rest/page")) {
            activity.progressDialog.setMessage("正在下单");
        } else {
            activity.progressDialog.setMessage("加载中,请稍后");
        }
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
}
