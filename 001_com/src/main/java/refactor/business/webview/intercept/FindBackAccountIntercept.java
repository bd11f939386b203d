/*
 * Opens the account-recovery screen for englishtalk links with host "find_account", returning the
 * same scheme string that EnglishTalkIntercept supplies instead of extending it.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.login.findBack.AccountFindBackActivity;

/**
 * 找回帐号
 */

public class FindBackAccountIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // Every such link opens the same screen, because parameters are not read.
        context.startActivity(AccountFindBackActivity.newIntent(context));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "find_account";
    }
}
