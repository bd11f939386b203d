package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;

import java.util.List;

import refactor.common.base.FZBean;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.net.FZResponse;

public class GetCustomUnReadCountHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetCustomUnReadCountHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void release() {
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46068, new Class[0], Void.TYPE).isSupported || FZUtils.isNullOrEmpty(action.content))
            return;
        FZResponse<Result> result = new FZResponse<>();
        result.status = 1;
        int messageCount = 0;
        List<Session> sessionList = POPManager.getSessionList();
        if (FZUtils.isNotEmpty(sessionList)) {
            for (Session s : sessionList) {
                messageCount += s.getUnreadCount();
            }
        }
        result.data = new Result(messageCount);
        ActionContent content = serializationService.parseObject(action.content, ActionContent.class);
        invokeCallback(content, serializationService.object2Json(result));
    }

    public static class Result implements FZBean {
        public int message;

        public Result(int message) {
            this.message = message;
        }
    }
}
