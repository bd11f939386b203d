/*
 * Models one member coupon and works out the price left after applying it. couponMoney and
 * couponMoneyStr share the same arithmetic: a multiply for a discount coupon, a subtract for a
 * fixed one, clamped at zero and rounded to two decimals. isCanGet and isCanUse each combine an id
 * check with the is_give or used flag. Methods with PatchProxy calls defer to a hot patch when one
 * is installed.
 */
package com.fz.module.viparea.data.javabean;

import android.text.TextUtils;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * describe：会员优惠卷
 */

public class VipCoupon implements IKeep, Serializable {
    /**
     * The PatchProxy calls read this. As a static field, it is not written with the serialized
     * coupon.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public String tag;
    public String title;
    public String user_coupon_id;
    public String tyid;
    public long start_time;
    public long end_time;
    public String description;              // 可用条件
    public String coupon_id;                // 优惠劵id
    public int type;
    /**
     * A fixed amount for RATE_VOUCHER or a multiplier for RATE_COUPON, so 0.8 means paying 80
     * percent.
     */
    public float amount;
    public int used;                        // 是否已使用
    public int is_give;                        // 是否领取
    public int rate_type;                        // 优惠类型

    public static final int RATE_VOUCHER = 1;        // 普通优惠卷
    public static final int RATE_COUPON = 2;        // 折扣卷

    /**
     * Status codes; nothing in this class compares used or any other field against them.
     */
    public static final int TYPE_UNUSED = 0;        // 未使用
    public static final int TYPE_USED = 1;         // 已使用
    public static final int TYPE_EXPIRE = 2;        //过期

    public static final int TYPE_VIP = 1;        // vip优惠卷
    public static final int TYPE_FM = 2;           // Fm优惠卷
    public static final int TYPE_TV = 3;           // TV优惠卷
    public static final int TYPE_ALBUM = 4;         // 付费专辑优惠卷

    /**
     * Instance state that is serialized along with the coupon; no method here reads it.
     */
    public boolean isSelected;

    public float couponMoney(float money) {
        // 使用优惠卷之后的金额
        PatchProxyResult result = PatchProxy.proxy(new Object[]{money}, this, changeQuickRedirect, false, 15289,
                new Class[]{float.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        try {
            if (rate_type == RATE_COUPON) {
                // With amount 0.8 and money 50 this gives 40. With a fixed amount of 10 and money
                // 8, the else branch gives -2, which the check below turns into 0.
                money = money * amount;
            } else {
                money = money - amount;
            }
            if (money <= 0) {
                return 0;
            }
            // Rounds through text to two decimals, e.g. 33.333 becomes 33.33. String.format uses
            // the default locale, and if the text will not parse, the catch leaves the unrounded
            // value.
            money = Float.parseFloat(String.format("%.2f", money));
        } catch (Exception e) {
        }
        return money;
    }

    public String couponMoneyStr(float money) {
        // 使用优惠卷之后的金额
        PatchProxyResult result = PatchProxy.proxy(new Object[]{money}, this, changeQuickRedirect, false, 15290,
                new Class[]{float.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            if (rate_type == RATE_COUPON) {
                money = money * amount;
            } else {
                money = money - amount;
            }
            if (money <= 0) {
                // Returns "0" here rather than "0.00", unlike the formatted text on other results.
                return "0";
            }
            // E.g. money 99.9 with a fixed amount of 10 gives 89.90.
            return String.format("%.2f", money);
        } catch (Exception e) {
        }
        return String.format("%.2f", money);
    }

    public boolean isCanGet() {
        // 是否可以领取
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15287, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Gettable only when a coupon id exists and is_give is below 1.
        return !TextUtils.isEmpty(coupon_id) && !isGive();
    }

    public boolean isCanUse() {
        // 是否可以使用
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15288, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Usable only when the user holds the coupon, shown by a non-empty user coupon id, and
        // used is below 1.
        return !TextUtils.isEmpty(user_coupon_id) && !isUsed();
    }

    public boolean isGive() {
        // Any positive value counts as given; zero or a negative value does not.
        return is_give >= 1;
    }

    public boolean isUsed() {
        return used >= 1;
    }
}
