/*
 * Holds the page url fixed from construction; onCreate sets the dialog's layout, binds views with
 * ButterKnife and then asks the web view to load that url, so loading happens on creation.
 */
package refactor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.prilavex.peiyin.R;

import butterknife.ButterKnife;
import refactor.common.baseUi.webView.FZWebView;

/**
 * Shows a web page in a dialog with a close icon.
 */
public class WebViewDialog extends Dialog {

    FZWebView mWebView;

    private final String url;

    public WebViewDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_webview);
        ButterKnife.bind(this);
        mWebView.loadUrl(url);
    }

    void onViewClicked() {
        dismiss();
    }
}
