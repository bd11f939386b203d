/*
 * Answers the page's request for the status bar height. It reads the height for the activity from
 * SystemBarHelper, wraps it in a response built with status 1, and sends it as JSON to the
 * callback named in the action's parsed content. Nothing is held, so release is empty.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.net.FZResponse;

public class StatusBarHeightActionHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StatusBarHeightActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZResponse<StatusBarHeightData> response = new FZResponse<>(1);
        response.data = new StatusBarHeightData(SystemBarHelper.getStatusBarHeight((Context) activity));
        // The content is parsed only to find the callback to invoke; the height does not depend on
        // it.
        ActionContent actionContent = serializationService.parseObject(action.content, ActionContent.class);
        invokeCallback(actionContent, serializationService.object2Json(response));
    }

    @Override
    public void release() {

    }

    public static class StatusBarHeightData implements IKeep {
        public int statusBar;
        public int isNotch;
        public int indicator;//是否有指示器

        /**
         * Only the height comes from the device; isNotch is always reported as 1 and indicator as
         * 0.
         */
        public StatusBarHeightData(int statusBar) {
            this.statusBar = statusBar;
            this.isNotch = 1;
            this.indicator = 0;
        }
    }
}
