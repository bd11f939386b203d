package cn.fenvoro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.fenvoro.payment.PayManager;

public class PayActivity extends Activity {
	/**
	 * Keeps the WebView from being built and loaded twice in one instance; it is set only after
	 * the load call.
	 */
	private boolean loaded = false;
	private WebView webView;

	/**
	 * Notifies PayManager before finishing, so the result is delivered while the activity still
	 * exists; code 11 is used here and code 10 by PayWebViewClient.
	 */
	public final void finishWithError(final int reasonCode, final String reason) {
		PayManager.getInstance().notifyResult(reasonCode, reason);
		finish();
	}

	private static String escapeJsString(final String value) {
		final String s = String.valueOf(value);
		final StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
					|| c == '/' || c == '\u2028' || c == '\u2029' || c == 0x7f) {
				// Four lowercase hex digits; Locale.ROOT keeps the output the same on every device
				// locale.
				sb.append(String.format(java.util.Locale.ROOT, "\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 20018: {
				PayManager.getInstance().queryPayStatus();
				finish();
				break;
			}
		}
	}

	@SuppressLint("ResourceType")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		final int version = Build.VERSION.SDK_INT;
		// On API 21+ content is drawn under a transparent status bar; on 19–20 a translucent
		// status bar is used instead; older levels keep the default.
		if (version >= 21) {
			final Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (version >= 19) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		final Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			if (!loaded) {
				final String payUrl = bundle.getString("payUrl");
				final FrameLayout root = (FrameLayout) getWindow().getDecorView();
				webView = new WebView(this);
				final WebSettings webSettings = webView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setDefaultTextEncodingName("UTF-8");
				// Alpha 0 keeps the WebView invisible, since it only carries the redirect.
				webView.setAlpha(0f);
				webView.setWebViewClient(new PayWebViewClient(this));
				// Page scripts see PayJsInterface under the name "lang".
				webView.addJavascriptInterface(new PayJsInterface(this, (byte) 0), "lang");
				root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				Log.d("PayActivity", payUrl);
				// 通过脚本跳转到支付地址
				webView.loadDataWithBaseURL("http://wp.payhost.example", "<script>\n" +
						"    window.location.href=\"" + escapeJsString(payUrl) + "\";\n" +
						"    </script>", "text/html", "UTF-8", null);
				loaded = true;
			}
		} else {
			// Only a missing extras bundle is rejected here; a bundle without "payUrl" still
			// loads.
			finishWithError(11, "参数错误");
		}
	}
}
