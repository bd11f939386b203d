/*
 * Holds three integer coupon counts, as returned by FZCouponModel.getCouponNum.
 */
package refactor.business.me.coupon;

import refactor.common.base.FZBean;

public class FZCouponNum implements FZBean {
    public int expires;
    public int nouseds;
    public int useds;
}
