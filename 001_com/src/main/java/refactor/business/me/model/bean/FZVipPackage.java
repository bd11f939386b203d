/*
 * Carries the data for the membership purchase screen: price packages, payment type keys, balance,
 * expiry strings, help and agreement links, and coupon and concession lists. The membership flags
 * stay private and are read through isVip and isSVip. The nested Concession gives each welfare
 * item a two-decimal price string through DecimalFormat, after the same PatchProxy check used by
 * the other patched getters.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZBean;

/**
 * 会员办理
 */
public class FZVipPackage implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FZVipPayPrice> package_list;// 会员包
    public static final String TYPE_ALI_PAY = "alipay";// 支付宝
    public static final String TYPE_WE_CHAR_PAY = "weixinPay";// 微信
    public static final String TYPE_BALANCE_PAY = "balancePay";// 余额
    public static final String TYPE_INNER_PAY = "innrPay";// 腾讯、京东、小米
    public float balance;// 账户余额所有需要使用 "balance": "用户余额",
    // 管理我的相关
    public String svip_endtime;// 优品会员到期时间([优品会员开通]用)
    public String vip_endtime;// 普通会员到期时间([普通会员开通]用)
    // 系统包含的会员
    /**
     * 0:真人配音
     * 1:配音吧
     * 2:配音吧_华数
     * 3:配音吧_华数_9元
     * 4:配音吧－三级
     * 4.2:配音吧－二级
     */
    public int channel;
    private int is_vip;// 是否是普通会员 1:是 0:不是[管理我的会员特权]使用
    private int is_svip;// 是否是高级会员 1:是 0:不是[管理我的会员特权]使用
    // 管理我的会员相关
    public String help_url;// 帮助中心[管理我的其他都是H5可能会用到]
    public String agreement_url;// 会员声明[管理我的其他都是H5页面]
    public String month_url; // 关闭连续订阅[点击更多]
    public String continuity_url;// 连续包月订阅[关闭连续订阅H5]
    public String banner_url;// 规则banner[其他都是H5页面]
    // 会员信息相关
    public int buy_history_number; // 购买记录列表
    // [管理我的其他信息使用]
    public List<Concession> coupon_list;// 福利（优惠券、礼包等）
    public List<FZCoupon> coupon;// 优惠券使用

    public boolean isSVip() {
        return is_svip == 1;
    }

    /**
     * Reads only is_vip, so an account with just is_svip set returns false here; check isSVip
     * separately.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * This is an inner, non-static class, so each Concession instance is tied to an enclosing
     * FZVipPackage.
     */
    public class Concession implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String coupon_id;// 优惠券ID（可能有可能没有）
        public String package_id;// 礼包ID（可能有可能没有）
        public String title;// 标题
        public String desc;// 描述
        public float amount;// 价格

        public String getAmount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40695, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The pattern "0.00" always prints two decimals: amount 5 gives "5.00" and 9.9 gives
            // "9.90". The symbols follow the default locale.
            DecimalFormat format = new DecimalFormat("0.00");
            return format.format(amount);
        }
    }
}
