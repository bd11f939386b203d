/*
 * Handles the common_pay host by opening CommonPayActivity with the id and redirectUrl parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.payDetail.common.CommonPayActivity;

/**
 * 通用支付界面
 */

public class CommonPayIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "common_pay";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // Both values pass through as given, so an absent one arrives as null, and true is
        // returned regardless.
        context.startActivity(CommonPayActivity.createIntent(context, params.get("id"), params.get("redirectUrl")));
        return true;
    }
}
