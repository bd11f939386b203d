/*
 * Opens the customer-service screen when a link with host "faqrobot" arrives under the scheme
 * inherited from EnglishTalkIntercept.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.thirdParty.qiyukf.QiyuServiceActivity;

/**
 * 智能客服
 */

public class CustomerServiceIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        context.startActivity(QiyuServiceActivity.createIntent(context));
        // Returns true no matter what the map holds.
        return true;
    }

    @Override
    public String getHost() {
        return "faqrobot";
    }
}
