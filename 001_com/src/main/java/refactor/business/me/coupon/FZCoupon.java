/*
 * A coupon as sent by the server, with helpers that judge its state and apply it to a price. The
 * state checks read the 0/1 flags as "at least 1", so any positive value counts as true. The two
 * price methods share one rule: a discount coupon (rate_type 2) multiplies, and every other
 * rate_type subtracts.
 */
package refactor.business.me.coupon;

import android.text.TextUtils;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 优惠券 bean
 */
public class FZCoupon implements Serializable, FZBean {
    public String title; // 标题
    public String description; // 描述
    public int type; // 1=vip,2=FM,3=TV,4=专辑
    public String tag;
    public String coupon_id;
    public String tyid;
    public float amount; // 面额
    public long end_time; // 过期时间
    public long start_time; // 开始时间
    public int used; // 是否使用
    public int is_give; // 是否领取
    public int rate_type; // 1代金券 2折扣券
    public String url;

    public String user_coupon_id;

    public boolean isSelected;

    public static final int RATE_VOUCHER = 1;//代金券
    public static final int RATE_COUPON = 2;//折扣券

    public static final int TYPE_UNUSED = 0;//未使用
    public static final int TYPE_USED = 1;//已使用
    public static final int TYPE_EXPIRE = 2;//已过期

    public static final int TYPE_VIP = 1;
    public static final int TYPE_FM = 2;
    public static final int TYPE_TV = 3;
    public static final int TYPE_ALBUM = 4;

    public boolean isGive() {
        return is_give >= 1;
    }

    public boolean isUsed() {
        return used >= 1;
    }

    /**
     * A coupon can be claimed only if it has a template id and has not been claimed yet.
     */
    public boolean isCanGet() {
        return !TextUtils.isEmpty(coupon_id) && !isGive();
    }

    /**
     * A coupon can be used only once it has been claimed, which gives it a user_coupon_id, and
     * only while it is unused.
     */
    public boolean isCanUse() {
        return !TextUtils.isEmpty(user_coupon_id) && !isUsed();
    }

    /**
     * Returns the price after the coupon as text with two decimals, or "0" when the result is zero
     * or below. For example, a discount amount of 0.8 on price 50 gives "40.00", and a voucher of
     * 5 on price 3 gives "0".
     */
    public String couponMoneyStr(float price) {
        try {
            if (rate_type == RATE_COUPON) {
                price = amount * price;
            } else {
                price = price - amount;
            }
            if (price <= 0) {
                return "0";
            }
            return String.format("%.2f", price);
        } catch (Exception e) {
            return String.format("%.2f", price);
        }
    }

    /**
     * Same rule as couponMoneyStr, but it rounds by formatting and parsing back. If that parse
     * throws, it returns the unrounded value.
     */
    public float couponMoney(float price){
        try {
            if (rate_type == RATE_COUPON) {
                price = amount * price;
            } else {
                price = price - amount;
            }
            if (price <= 0) {
                return 0;
            }
            return Float.parseFloat(String.format("%.2f", price));
        } catch (Exception e) {
            return price;
        }
    }
}
