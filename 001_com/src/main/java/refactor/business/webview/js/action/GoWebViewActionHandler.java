package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.webView.FZJsAction;

public class GoWebViewActionHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TarGetUrlContent targetContent;

    public GoWebViewActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void release() {
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46071, new Class[0], Void.TYPE).isSupported) return;
        activity.finish();
        targetContent = serializationService.parseObject(action.content, TarGetUrlContent.class);
        if (targetContent == null || targetContent.targetUrl == null) return;
        FZWebViewActivity.intentForUrl(activity, targetContent.targetUrl).start();
    }

    public static class TarGetUrlContent extends ActionContent {
        public String targetUrl;

        private TarGetUrlContent() {
        }
    }
}
