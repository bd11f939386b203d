/*
 * Opens the redeem-code activation screen for links with host "cardIndex", passing along the
 * link's "code" parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.me.cdkey.FZCdKeyActivateActivity;

/**
 * 兑换领课码
 */

public class ExchangeCodeIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // An absent code arrives at newIntentWithCode as null.
        String code = map.get("code");
        context.startActivity(FZCdKeyActivateActivity.newIntentWithCode(context, code));
        return true;
    }

    @Override
    public String getHost() {
        return "cardIndex";
    }
}
