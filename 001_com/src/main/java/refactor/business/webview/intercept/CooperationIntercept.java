/*
 * Opens CooperationActivity for the cooperate_show host and returns true. The url and parameters
 * are ignored, and the scheme comes from EnglishTalkIntercept.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.main.home.cooperation.CooperationActivity;

/**
 * 合作单位展示
 */

public class CooperationIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "cooperate_show";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        context.startActivity(CooperationActivity.newIntent(context));
        return true;
    }
}
