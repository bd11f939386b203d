/*
 * Wraps one FZCoupon reference in a public field set by the constructor.
 */
package refactor.business.event;

import refactor.business.commonPay.coupon.FZCoupon;

public class FZEventGetCouponSuc {
    public FZCoupon coupon;

    public FZEventGetCouponSuc(FZCoupon coupon) {
        this.coupon = coupon;
    }
}
