/*
 * Opens FZCouponActivity for the coupon_expire host, ignoring the url and parameters. The scheme
 * is inherited from EnglishTalkIntercept, and true is always returned.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.me.coupon.FZCouponActivity;

public class CouponIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "coupon_expire";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        context.startActivity(FZCouponActivity.createIntent(context));
        return true;
    }
}
