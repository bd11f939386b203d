/*
 * Wraps the package list response: packages, concessions, shared configs and account details such
 * as balance and VIP end time. Its only logic is isVip and Concession.getAmount.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

public class VipPackageWrapper implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Concession> coupon_list;
    public List<VipPackageInfo> package_list;
    public List<VipPackageCommonConfig> common_config;
    public String vip_endtime;//vip到期时间
    public String banner_url;
    public String help_url;
    public String activity_des;
    public String agreement_url;//协议
    public String month_url;
    public float balance;//余额
    /**
     * Private and read only through isVip, which treats exactly 1 as VIP.
     */
    private int is_vip;//是否vip
    public int buy_history_number;
    public int channel;//渠道

    public List<VipCoupon> mVipCoupon;

    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * A non-static inner class, so each Concession is tied to an enclosing VipPackageWrapper
     * instance.
     */
    public class Concession implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public float amount;
        public String title;
        public String coupon_id;
        public String package_id;

        public String getAmount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15309, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // When PatchProxy declines, amount is formatted with two decimals, so 0.5f gives
            // "0.50".
            return new DecimalFormat("0.00").format(amount);
        }
    }
}
