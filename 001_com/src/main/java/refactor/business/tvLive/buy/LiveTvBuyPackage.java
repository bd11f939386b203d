package refactor.business.tvLive.buy;

import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZBean;

/**
 * What the live TV purchase screen offers: the introduction, the price packages and the user's
 * coupons.
 */
public class LiveTvBuyPackage implements FZBean {
    public String introduce;
    public List<LiveTvBuyPrice> list;
    public List<FZCoupon> coupon;
}
