/*
 * Opens the main activity at tab 0, child position 2, for links with host "index_follow".
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.main.activity.FZMainActivity;

/**
 * 跳转关注Fragment
 */

public class HomeFollowIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // Both positions are fixed, and no link parameter changes them.
        context.startActivity(FZMainActivity.createChildTabIntent(context, 0, 2));
        return true;
    }

    @Override
    public String getHost() {
        return "index_follow";
    }
}
