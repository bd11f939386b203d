/*
 * Decides whether a coupon can be used now from its used flag, type, url and tyid, and for type 10
 * from the logged-in user's VIP and SVIP end times.
 */
package refactor.business.me.coupon;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;

public final class CouponHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isUsable(FZCoupon coupon) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{coupon}, null, changeQuickRedirect, true, 40476, new Class[]{FZCoupon.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A used coupon or type 0 is never usable; any other unused coupon with a non-empty url is
        // usable before its type is checked.
        if (coupon.used == 0 && coupon.type != 0) {
            if (!FZUtils.isEmpty(coupon.url)) {
                return true;
            }
            int type = coupon.type;
            if (type == 10) {
                // usable only while the VIP end time is later than the SVIP end time
                FZUser user = FZLoginManager.getInstance().getUser();
                // An empty end time counts as 0, and a non-empty one must be a numeric string for
                // parseLong. Example: vip 200 and svip empty gives 200 > 0, so the coupon is
                // usable.
                long vipEndTime = FZUtils.isEmpty(user.vip_endtime) ? 0L : Long.parseLong(user.vip_endtime);
                long svipEndTime = FZUtils.isEmpty(user.svip_endtime) ? 0L : Long.parseLong(user.svip_endtime);
                if (vipEndTime > svipEndTime) {
                    return true;
                }
            } else if (type == 4 || type == 6 || type == 11 || type == 13) {
                // These four types are usable only when the coupon carries a tyid.
                return !FZUtils.isEmpty(coupon.tyid);
            } else if (type == 1 || type == 9) {
                // Types 1 and 9 need nothing beyond being unused.
                return true;
            }
        }
        // Reached for unlisted types and for type 10 when the VIP end time does not exceed the
        // SVIP end time.
        return false;
    }
}
