/*
 * Answers the sylanix_buy host by starting BasePayActivity's coupon intent for the id parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.commonPay.base.BasePayActivity;

public class SylaNixBuyIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        return "sylanix_buy";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // The intent is built without the context, "-1" and 6 are fixed arguments, and true is
        // returned once it starts.
        context.startActivity(BasePayActivity.createCouponIntent(params.get("id"), "-1", 6));
        return true;
    }
}
