/*
 * A serializable coupon record whose public fields hold one coupon's data, with checks for whether
 * it is used, given, usable or claimable, and price calculations that apply it. couponMoney and
 * couponMoneyStr share one rule: a rate_type of 2 multiplies the price by amount, any other
 * rate_type subtracts amount, and a result at or below zero becomes zero. Static constants list
 * codes compared against these fields, of which isUsed uses TYPE_USED and the view holder uses
 * RATE_COUPON.
 */
package refactor.business.commonPay.coupon;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZCoupon implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否选中
     */
    public boolean isSelected;

    /**
     * 优惠券合集编号
     */
    public String tyid;

    /**
     * 优惠券名称
     */
    public String title;
    public String description;

    /**
     * 优惠券金额
     */
    public float amount;

    /**
     * 使用期限-开始时间
     */
    public long start_time;

    /**
     * 使用期限-结束时间
     */
    public long end_time;

    /**
     * 使用限制-人群：0全站用户，1 指定VIP用户，2，指定SVIP用户
     */
    public int is_vip;

    /**
     * 优惠券使用标识：大于等于1 已使用 ，0 未使用：
     */
    public int used;

    /**
     * Read by isGive, where a value of 1 or more counts as given.
     */
    public int is_give;
    public String tag;

    /**
     * 优惠券使用标识：优惠券类别 1:优惠券 2:折扣券
     */
    public int rate_type;
    public int type;

    public String href;
    public String url;

    /* 常量信息*/
    //优惠券使用标识：大于等于1 已使用 ，0 未使用：
    public static final int TYPE_UNUSED = 0;
    public static final int TYPE_USED = 1;

    // 人群定向
    public static final int RECEIVE_TYPE_ALL = 0;
    public static final int RECEIVE_TYPE_VIP = 1;
    public static final int RECEIVE_TYPE_SVIP = 2;

    public static final int TYPE_VIP = 1;
    public static final int TYPE_S_VIP = 9;

    public static final int TYPE_EXPIRE = 2;
    public static final int TYPE_FM = 2;
    public static final int TYPE_TV = 3;
    public static final int TYPE_ALBUM = 4;
    public static final int TYPE_TRAINING_CAMP = 5;
    public static final int TYPE_MAIN_COURSE = 6;
    public static final int TYPE_ABC_TIME = 7;
    public static final int TYPE_LIVE_COURSE = 8;
    // 会员升级svip
    public static final int TYPE_VIP_TO_SVIP = 10;
    public static final int TYPE_COMMON_PAY = 11;//通用支付优惠券
    public static final int TYPE_LIGHT_LESSON = 13;

    // 1:优惠券 2:折扣券
    public final static int RATE_VOUCHER = 1;
    public final static int RATE_COUPON = 2;

    //优惠券id
    public String coupon_id;
    //可使用优惠券id
    public String user_coupon_id;

    public boolean isUsed() {
        // Any value of 1 or more counts as used, e.g. used = 3 is used and used = 0 is not.
        return used >= TYPE_USED;
    }

    /** 是否为赠送优惠券*/
    public boolean isGive() {
        return is_give >= 1;
    }

    /** 是否可使用，可不同人群定向 */
    public boolean isCanUse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29298, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A coupon is usable only when it has a user_coupon_id, the id createPayOrder sends, and
        // is not used; TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(user_coupon_id) && !isUsed();
    }

    /** 是否是可领取的券，人群定向不同*/
    public boolean isCanGet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29297, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A coupon is claimable only when it has a coupon_id and was not given.
        return !TextUtils.isEmpty(coupon_id) && !isGive();
    }
    public float couponMoney(float money){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(money)}, this, changeQuickRedirect, false, 29299, new Class[]{float.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        try {
            // A rate_type of 2 treats amount as a multiplier, e.g. 100 × 0.8 = 80. Any other
            // rate_type subtracts it, e.g. 100 − 20 = 80, while 100 − 120 = −20 clamps to 0.
            if(rate_type==2){
                money=money*amount;
            }else{
                money=money-amount;
            }
            if(money<=0){
                return 0;
            }
            // 优惠后价格保留两位小数
            return Float.parseFloat(String.format("%.2f",money));
        } catch (Exception e) {
            return money;
        }
    }

    public String couponMoneyStr(float moeny){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(moeny)}, this, changeQuickRedirect, false, 29300, new Class[]{float.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
       try {
           if(rate_type==2){
               moeny= moeny*amount;
           }else{
               moeny=moeny-amount;
           }
           // Follows the same rule as couponMoney but returns text: a result at or below zero
           // gives "0" with no decimals, and anything else gives two decimals, e.g. 100 with a 20
           // voucher gives "80.00".
           if(moeny <=0)return "0";
           return String.format("%.2f",moeny);
       }catch (Exception e){
           return String.format("%.2f",moeny);
       }
    }
}
