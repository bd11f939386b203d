package refactor.business.webview.js.action;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.activity.FZMainActivity;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.common.login.FZLoginManager;

public class LogoutActionHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoutActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void release() {
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46072, new Class[0], Void.TYPE).isSupported) return;
        FZLoginManager.getInstance().logout(activity);
        Intent intent = FZMainActivity.createIntent(activity, 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
