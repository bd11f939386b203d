/*
 * Opens the coupon-claim screen for links with host "get_coupon", handing it the "coupon_id" value
 * read from the link's parameter map.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.me.coupon.FZCouponGetActivty;

/**
 * 领取优惠券
 */

public class GetCouponIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // A missing "coupon_id" key passes null to createIntent.
        context.startActivity(FZCouponGetActivty.createIntent(context, map.get("coupon_id")));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "get_coupon";
    }
}
