/*
 * Opens the VIP payment screen for buyvip links with source "scheme" and no other options,
 * ignoring every link parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.me.activity.FZVipPayActivity;

/**
 * 功能:VIP购买
 */

public class VipBuyIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        // The call is identical to SVipBuyIntercept's, so the host string is the only thing
        // separating the two links.
        FZVipPayActivity.createJumpIntent(context, "scheme", null, null).start();
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "buyvip";
    }
}
