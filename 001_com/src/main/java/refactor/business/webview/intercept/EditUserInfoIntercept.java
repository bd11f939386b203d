/*
 * Opens the account edit screen for links with host "edit_account_page", using the scheme
 * inherited from EnglishTalkIntercept.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import java.util.Map;

import refactor.business.FZIntentCreator;

/**
 * 编辑页面
 */

public class EditUserInfoIntercept extends EnglishTalkIntercept {

    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // The intent comes from the object AptIntent.create returns for FZIntentCreator.
        context.startActivity(AptIntent.create(FZIntentCreator.class).editActivity(context));
        return true;
    }

    @Override
    public String getHost() {
        return "edit_account_page";
    }
}
