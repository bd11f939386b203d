/*
 * Opens the bind management screen for the bind_account host, but only for non-guest users. The
 * scheme comes from EnglishTalkIntercept.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.settings.bindManage.BindManageActivity;
import refactor.common.login.FZLoginManager;

/**
 * 绑定管理
 */

public class BindManagerIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "bind_account";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // Guests get nothing started, yet true is still returned in both cases.
        if (!FZLoginManager.getInstance().isGuest())
            context.startActivity(BindManageActivity.newIntent(context));
        return true;
    }
}
