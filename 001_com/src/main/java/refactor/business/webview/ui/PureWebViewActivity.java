/*
 * A bare web page screen: onCreate inflates the view binding, reads the "url" extra, sets up the
 * web view, and then loads the page. initView adds app version headers and a loading listener that
 * shows the page title in the title view, and it installs WebViewInitializer so that the web
 * view's client comes from there. The left title icon closes the screen, and onDestroy destroys
 * the web view.
 */
package refactor.business.webview.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.module.service.utils.OriginJump;
import com.prilavex.peiyin.databinding.ActivityPureWebviewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PureWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    ActivityPureWebviewBinding binding;
    private String url;

    /**
     * Builds a launch for this activity with the page address under "url", the key that onCreate
     * reads.
     */
    public static OriginJump createJump(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 46203,
                new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, PureWebViewActivity.class).putExtra("url", url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46204,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ActivityPureWebviewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Null if the launch had no "url" extra. This value is passed as it is to loadUrl.
        url = getIntent().getStringExtra("url");
        // Headers, listener and initializer must all be in place before loadWebUrl runs, so that
        // they apply to the first request.
        initView();
        loadWebUrl();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46208, new Class[0], void.class).isSupported) {
            return;
        }
        binding.imgTitleLeft.setOnClickListener(this::onClick);
        // Both the version name and the version code go out as request headers; the code is turned
        // into a string first.
        binding.webView.addHeader("APP-VERSION", SystemUtils.getVersionName(this));
        binding.webView.addHeader("APP-VERSION-CODE", String.valueOf(SystemUtils.getVersionCode(this)));
        // A zoom of 100 percent keeps page text at its own size, whatever the system font scale.
        binding.webView.getSettings().setTextZoom(100);
        // Lets page audio and video start without a tap first.
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Of these callbacks, only onReceivedTitle acts; onShowFileChooser returns false, and the
        // rest have empty bodies.
        binding.webView.setLoadingListener(new IWebViewLoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadingStart() {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url, boolean isLoadSuccess, boolean isWeiXinPay) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (PatchProxy.proxy(new Object[]{view, title}, this, changeQuickRedirect, false, 46209,
                        new Class[]{WebView.class, String.class}, void.class).isSupported) {
                    return;
                }
                // Skips empty titles. It also skips titles that arrive after the activity starts
                // finishing or is destroyed, so the binding is not touched then.
                if (!TextUtils.isEmpty(title) && !isFinishing() && !isDestroyed()) {
                    binding.tvTitle.setText(title);
                }
            }
        });
        // The initializer gives this web view a QpyWebViewClient, which opens the listed app
        // schemes outside the page.
        binding.webView.setIWebViewInitializer(new WebViewInitializer());
    }

    private void loadWebUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46207, new Class[0], void.class).isSupported) {
            return;
        }
        if (binding.webView == null) return;
        // The web view is given the activity before loading begins.
        binding.webView.setActivity(this);
        Log.d("PureWebViewActivity","加载网址:"+ url);
        binding.webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46205, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // The web view is destroyed after super.onDestroy so that it stops loading and frees its
        // resources along with the screen.
        if (binding.webView != null) {
            binding.webView.destroy();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 46206, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the left title icon ends the screen; any other view passed in only produces the
        // tracking call.
        if (v == binding.imgTitleLeft) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
