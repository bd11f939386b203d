/*
 * Opens the task center through the app router for task_center links. Neither the context nor the
 * link parameters are used, and the link is always reported as handled.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.AppRouter;

/**
 * brief:任务中心
 */

public class SignAndTaskIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        AppRouter.openTaskCenter();
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "task_center";
    }
}
