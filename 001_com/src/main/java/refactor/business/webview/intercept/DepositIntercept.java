/*
 * Opens the recharge screen for an englishtalk link with host "deposit", returning the scheme
 * itself instead of inheriting it from EnglishTalkIntercept.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.prilavex.peiyin.me.wallet.RechargeActivity;

import java.util.Map;

/**
 * 充币
 */

public class DepositIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // No map value is read, so any query parameters have no effect on the screen opened.
        context.startActivity(RechargeActivity.createIntent(context));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "deposit";
    }
}
