package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

import refactor.common.base.FZBean;
import refactor.common.baseUi.webView.FZJsAction;

abstract public class ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Pattern CALLBACK_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    protected FZJsAction action;
    protected WebView webView;
    protected Activity activity;
    protected SerializationService serializationService;

    public ActionHandler(FZJsAction action, WebView webView, Activity activity) {
        this.action = action;
        this.webView = webView;
        this.activity = activity;
        serializationService = (SerializationService) Router.getInstance().getService("/serviceJson/json");
    }

    public void setAction(FZJsAction action) {
        this.action = action;
    }

    abstract public void execute();

    abstract public void release();

    public void invokeCallback(ActionContent content, String responseStr) {
        if (PatchProxy.proxy(new Object[]{content, responseStr}, this, changeQuickRedirect, false, 46066, new Class[]{ActionContent.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (content == null) return;
        if (content.callback == null || !CALLBACK_NAME.matcher(content.callback).matches()) return;
        // 转义后作为 JS 单引号字符串传入
        String escaped = responseStr == null ? null : responseStr.replace("\\", "\\\\").replace("'", "\\'");
        webView.loadUrl("javascript:" + content.callback + "('" + escaped + "')");
    }

    public static class ActionContent implements FZBean {
        public String callback;
    }
}
