/*
 * Asks FZUpdateUserInfoService to refresh the user's data, starting it with the current activity
 * and the flag true. No response goes back to the page, and release has nothing to free.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.FZUpdateUserInfoService;

public class UpdateUserInfoActionHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UpdateUserInfoActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUpdateUserInfoService.startServiceRefresh(activity, true);
    }

    @Override
    public void release() {

    }
}
