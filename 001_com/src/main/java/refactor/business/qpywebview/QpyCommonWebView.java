/*
 * A CommonWebView subclass whose constructors pass the context through adaptContext, then install
 * a QpyWebViewClient fed with a fresh intercept list from FZWebViewUtils, plus a
 * QpyWebChromeClient. setActivity and setLoadingListener pass their values on to those clients.
 * setRightImageView only stores its view for the JavaScript bridge that initSettings registers, so
 * setActivity and setRightImageView must run before initSettings. destroy releases that bridge
 * after the base teardown.
 */
package refactor.business.qpywebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.webview.CommonWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QpyCommonWebView extends CommonWebView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<INativeIntercept> intercepts;
    private QpyWebChromeClient webChromeClient;
    private QpyWebViewClient webViewClient;
    private IWebViewLoadingListener loadingListener;
    private ImageView rightImageView;
    private QpyJsExportObjectJS jsExportObject;

    public QpyCommonWebView(Context context) {
        super(adaptContext(context));
        initWebView();
    }

    public QpyCommonWebView(Context context, AttributeSet attrs) {
        super(adaptContext(context), attrs);
        initWebView();
    }

    public QpyCommonWebView(Context context, AttributeSet attrs, int defStyle) {
        super(adaptContext(context), attrs, defStyle);
        initWebView();
    }

    // On API 21 and 22 the WebView gets a context with a fresh configuration
    private static Context adaptContext(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43423,
                new Class[]{Context.class}, Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // For example, SDK 22 gets a new context built from an empty Configuration, while SDK 23
        // or SDK 19 gets the given context back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    /**
     * Runs at the end of each constructor, after super, so both clients exist before any setter is
     * called; setActivity and setLoadingListener use them without a null check.
     */
    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43424, new Class[0], void.class).isSupported) {
            return;
        }
        intercepts = FZWebViewUtils.getIntercepts();
        webViewClient = new QpyWebViewClient();
        webViewClient.setNativeInterceptList(intercepts);
        setWebViewClient(webViewClient);
        webChromeClient = new QpyWebChromeClient();
        setWebChromeClient(webChromeClient);
    }

    @SuppressLint("AddJavascriptInterface")
    public void initSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43425, new Class[0], void.class).isSupported) {
            return;
        }
        // Reads the inherited activity field and rightImageView as they are at this moment:
        // calling this before setActivity or setRightImageView hands the bridge null, and later
        // calls to those setters do not update it.
        jsExportObject = new QpyJsExportObjectJS(activity, this, rightImageView);
        // Pages reach the bridge under the global name fZJSExportObject, so that string must match
        // the name the scripts use.
        addJavascriptInterface(jsExportObject, "fZJSExportObject");
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43428, new Class[0], void.class).isSupported) {
            return;
        }
        super.destroy();
        // jsExportObject stays null if initSettings was never called, so destroy still works on
        // views that never registered the bridge.
        if (jsExportObject != null) {
            jsExportObject.release();
        }
    }

    /**
     * Accepts the fragment and ignores it; calling this has no effect.
     */
    public void setmDialogFragment(DialogFragment mDialogFragment) {
    }

    @Override
    public void setActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 43426,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        super.setActivity(activity);
        // Passes the field that super.setActivity just set rather than the argument, so the client
        // gets whatever the superclass stored.
        webViewClient.setActivity(this.activity);
    }

    public void setLoadingListener(IWebViewLoadingListener loadingListener) {
        if (PatchProxy.proxy(new Object[]{loadingListener}, this, changeQuickRedirect, false, 43427,
                new Class[]{IWebViewLoadingListener.class}, void.class).isSupported) {
            return;
        }
        this.loadingListener = loadingListener;
        webChromeClient.setLoadingListener(loadingListener);
        webViewClient.setLoadingListener(this.loadingListener);
    }

    public void setRightImageView(ImageView rightImageView) {
        this.rightImageView = rightImageView;
    }
}
