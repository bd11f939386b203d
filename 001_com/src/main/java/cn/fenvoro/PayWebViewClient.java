package cn.fenvoro;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fenvoro.commons.util.AppInstallChecker;

public final class PayWebViewClient extends WebViewClient {
	final PayActivity activity;

	PayWebViewClient(final PayActivity activity) {
		this.activity = activity;
	}


	/**
	 * Any certificate error aborts the load rather than proceeding.
	 */
	@Override
	public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
		// SSL错误时取消加载
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		if (url.startsWith("weixin://")) {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (AppInstallChecker.isIntentHandled(activity, intent)) {
				activity.startActivityForResult(intent, 20018);
			} else {
				activity.finishWithError(10, "微信未安装");
			}
			return true;
		}
		return false;
	}
}
