/*
 * Presenter for a web view screen: it holds the page url and an optional from value, and decides
 * whether a url opened in the page should be handled by native code. interceptScheme parses the
 * url and hands it, together with its query parameters as a map, to the first INativeIntercept
 * whose scheme and host match. The interceptor list is filled lazily by getNativeIntercepts, so
 * interceptScheme does nothing until that method has been called once. Back presses are passed
 * straight on to the view.
 */
package refactor.business.webview.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.qpywebview.FZWebViewUtils;
import refactor.business.webview.contract.FZWebViewContract;
import refactor.common.base.FZBasePresenter;
import refactor.thirdParty.FZLog;

public class FZWebViewPresenter extends FZBasePresenter implements FZWebViewContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZWebViewContract.View view;
    private String url,from;
    private List<INativeIntercept> interceptors;

    public FZWebViewPresenter(FZWebViewContract.View webViewView, String url) {
        this.url = url;
        view = webViewView;
        // Registers this presenter with its view during construction; both constructors do this.
        webViewView.setPresenter(this);
    }

    public void handleBackPressed() {//从webView那边代理onBackPressed
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46138, new Class[0], Void.TYPE).isSupported)
            return;
        view.onBackPressed();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public List<INativeIntercept> getNativeIntercepts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46139, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List<INativeIntercept>) result.result;
        }
        // Loaded once from FZWebViewUtils and cached, so later calls return the same list.
        if (interceptors == null)
            interceptors = FZWebViewUtils.getIntercepts();
        return interceptors;
    }

    @Override
    public boolean interceptScheme(Activity activity, String scheme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, scheme}, this, changeQuickRedirect, false, 46141, new Class[]{Activity.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // A null list, which means getNativeIntercepts was never called, is logged and the
            // method returns false.
            if (interceptors != null) {
                Uri uri = Uri.parse(scheme);
                String scheme2 = uri.getScheme();
                String host = uri.getHost();
                Log.i("weblib", "开启scheme拦截 : " + scheme);
                // Interceptors are tried in list order; the first whose scheme and host both
                // match, ignoring case, decides the result.
                for (INativeIntercept interceptor : interceptors) {
                    Log.d("weblib",scheme2.equalsIgnoreCase(interceptor.getScheme())+"------------");
                    Log.d("weblib",scheme2.equalsIgnoreCase(interceptor.getHost())+"++++++++++++++");
                    if (scheme2.equalsIgnoreCase(interceptor.getScheme()) && host.equalsIgnoreCase(interceptor.getHost())) {
                        // Each query key maps to its first value, so a url ending in ?id=5&id=6
                        // gives id=5.
                        Map<String,String> queryMap = new HashMap<>();
                        for (String key :uri.getQueryParameterNames()){
                            queryMap.put(key,uri.getQueryParameter(key));
                        }
                        return interceptor.intercept(activity, scheme, queryMap);
                    }
                }
            } else {
                FZLog.logInfo(TAG, "mINativeInterceptList为空");
            }
        } catch (Exception e) {
            FZLog.logError(TAG, "scheme错误");
        }
        return false;
    }

    // true when the url uses the englishtalk scheme
    @Override
    public boolean isEnglishTalkScheme(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 46140, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        uri.getHost();
        // A null or empty scheme gives false, and the prefix test also accepts longer schemes that
        // begin with englishtalk.
        return !TextUtils.isEmpty(scheme) && scheme.startsWith("englishtalk");
    }

    @Override
    public String getFrom() {
        // Null when the presenter was built with the two-argument constructor.
        return from;
    }

    /**
     * Does the same setup as the two-argument constructor and also stores the from value that
     * getFrom returns.
     */
    public FZWebViewPresenter(FZWebViewContract.View webViewView, String url,String from) {
        this.url = url;
        view = webViewView;
        webViewView.setPresenter(this);
        this.from = from;
    }
}
