/*
 * Opens the VIP payment screen for svipbuy links, ignoring every link parameter and tagging the
 * jump with the source string "scheme".
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.me.activity.FZVipPayActivity;

/**
 * 功能: 超级VIP购买
 */

public class SVipBuyIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> params) {
        // The two trailing options are null, and VipBuyIntercept makes the identical call, so only
        // the host separates these links.
        FZVipPayActivity.createJumpIntent(context, "scheme", null, null).start();
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "svipbuy";
    }
}
