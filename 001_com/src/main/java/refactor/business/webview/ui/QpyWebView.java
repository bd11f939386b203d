/*
 * A web view that replaces its extra request headers on every loadUrl call, choosing them by the
 * target host. Pages on the three listed domains, or on their subdomains, get the analytics
 * identity and device properties. A payment host instead gets a referer built from the first URL
 * this view loaded.
 */
package refactor.business.webview.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.fz.lib.web.widget.FZWebView;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

public class QpyWebView extends FZWebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written only on the first loadUrl call, so it keeps the entry page even after later
     * navigations.
     */
    private String originUrl;

    public QpyWebView(Context context) {
        super(context);
    }

    public QpyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QpyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (PatchProxy.proxy(new Object[]{url, additionalHttpHeaders}, this, changeQuickRedirect, false, 46210,
                new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // For example, loading page A and then page B leaves originUrl at A.
        if (originUrl == null) {
            originUrl = url;
        }
        addHeaders(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    private void addHeaders(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 46211, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Headers from the previous load are removed first, so that a later load to another host
        // does not carry them.
        clearHeaders();
        if (url != null) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host != null) {
                // Matches the domain itself or any subdomain: "wapcdn.dubapp-cn.example" passes,
                // but "xdubapp-cn.example" does not, because isOwnHost requires a dot before the
                // domain.
                if (isOwnHost(host, "dubapp-cn.example") || isOwnHost(host, "dubapp-com.example") || isOwnHost(host, "dubapp-net.example")) {

                    // optString returns "" for a missing property, so each header is still sent,
                    // with an empty value.
                    JSONObject jsonObject = SensorsDataAPI.sharedInstance().getPresetProperties();
                    addHeader("distinct_id", SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).getAnonymousId());
                    addHeader("project", "production");

                    addHeader("$device_id", jsonObject.optString("$device_id"));
                    addHeader("$manufacturer", jsonObject.optString("$manufacturer"));
                    addHeader("$os", jsonObject.optString("$os"));
                    addHeader("$model", jsonObject.optString("$model"));
                    addHeader("$os_version", jsonObject.optString("$os_version"));
                    addHeader("$app_version", jsonObject.optString("$app_version"));
                    addHeader("$screen_height", jsonObject.optString("$screen_height"));
                    addHeader("$screen_width", jsonObject.optString("$screen_width"));
                    addHeader("$carrier", jsonObject.optString("$carrier"));
                    addHeader("$wifi", jsonObject.optString("$wifi"));
                    addHeader("$network_type", jsonObject.optString("$network_type"));
                } else if (host.contains("wx.tenpay.com")) {
                    if (originUrl != null) {
                        Uri originUri = Uri.parse(originUrl);
                        addHeader("referer", originUri.getScheme() + "://" + originUri.getHost());
                    }
                }
            }
        }
    }

    /**
     * A plain suffix check would also accept hosts that merely end in the same letters. Putting
     * the dot first limits the match to real subdomains.
     */
    private static boolean isOwnHost(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
