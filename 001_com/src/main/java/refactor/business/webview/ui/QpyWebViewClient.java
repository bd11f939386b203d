/*
 * A WebViewClient that opens links with the listed app schemes through an ACTION_VIEW intent, so
 * the matching app handles them, and leaves every other link to SimpleWebViewClient. The
 * constructor fills in the accepted schemes and a map from remote script URLs to local file names.
 * shouldOverrideUrlLoading checks ordinary web prefixes first, then the scheme list, and falls
 * back to the parent whenever it does not start an activity.
 */
package refactor.business.webview.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 自定义 WebViewClient 设置
 */
public class QpyWebViewClient extends SimpleWebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The schemes are stored in lower case, and incoming schemes are lowercased before the lookup.
     */
    private List<String> customSchemes = new ArrayList<>();
    private Map<String, String> localJsFileNames = new HashMap<>();

    public QpyWebViewClient() {
        super();
        customSchemes.add("alipays");
        customSchemes.add("weixin");
        customSchemes.add("enlighten");

        // remote script URL -> local file name
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/vue.min.js", "vue.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/echarts.min.js", "echarts.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/vue-router.min.js", "vue-router.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/axios.min.js", "axios.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/swiper.min.js", "swiper.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/vant.min.js", "vant.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/html2canvas.min.js", "html2canvas.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/vue-awesome-swiper.min.js", "vue-awesome-swiper.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/iview.min.js", "iview.min.js");
        localJsFileNames.put("https://wapcdn.dubapp-cn.example/js/vue-echarts.min.js", "vue-echarts.min.js");

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 46212,
                new Class[]{WebView.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // These prefixes are compared case-sensitively and never go to an outside app, whatever
        // their scheme.
        if (url.startsWith("http") || url.startsWith("www.") || url.startsWith("englishtalk")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Locale.ROOT keeps the lowercasing the same on every device locale, so that, for example,
        // "Weixin" matches "weixin".
        if (scheme == null || !customSchemes.contains(scheme.toLowerCase(Locale.ROOT))) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is set because the web view's context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException exception) {
            FZLogger.error(exception.getMessage());
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
