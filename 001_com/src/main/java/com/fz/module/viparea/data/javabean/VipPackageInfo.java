/*
 * Describes one purchasable VIP package and exposes it through IVipPackageBean, turning raw fields
 * into display values. Prices become two-decimal strings, a "0" percentage becomes an empty tag,
 * and the int flags become booleans. There are two separate selection states: choose drives
 * isChecked and isSelected drives isSelected. VipModuleDataItem.getVipPackageList sets both on the
 * first package when none is selected.
 */
package com.fz.module.viparea.data.javabean;

import android.text.TextUtils;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.fz.module.viparea.data.javaimpl.IVipPackageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

public class VipPackageInfo implements IKeep, IVipPackageBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only 1 means checked, and any other value, including the default 0, means unchecked.
     */
    public int choose;
    public String id;
    public String desc;
    public String sale;//优惠金额
    public float amount;
    public float economize;
    public float old_amount;
    public float month_avg;
    public String choose_percent;
    public String intro;
    public int days;
    public int channel;//渠道
    public int if_moon; // 0是不开启 1是开启
    public int if_wechat_moon;
    public String up_amount;
    public int is_activity;
    public String gift_intro;
    public String activity_des;
    public String vip_up_days;
    public boolean isSvip;
    public VipPackageCommonConfig packageCommonConfig;

    public boolean isSelected;

    @Override
    public String getPackageId() {
        return id;
    }

    @Override
    public String getIntro() {
        return intro;
    }

    @Override
    public String getPackageDiscount() {
        return sale;
    }

    @Override
    public String getPackageDuration() {
        return desc;
    }

    @Override
    public String getPackageSellAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15306, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A non-empty up_amount wins and is returned unformatted. Otherwise amount is shown with
        // two decimals, so 30f gives "30.00" and 29.9f gives "29.90".
        if (!TextUtils.isEmpty(up_amount)) {
            return up_amount;
        }
        return new DecimalFormat("0.00").format(amount);
    }

    @Override
    public String getPackageOriginAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15307, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The result always has two decimals, so an unset old_amount of 0f gives "0.00".
        return new DecimalFormat("0.00").format(old_amount);
    }

    @Override
    public String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15308, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A "0" percentage yields an empty tag. Any other value, null included, is returned as is.
        if ("0".equals(choose_percent)) {
            return "";
        }
        return choose_percent;
    }

    @Override
    public float getPriceOneMonth() {
        return month_avg;
    }

    @Override
    public boolean isChecked() {
        return choose == 1;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isSvipYearCard() {
        // The bound is inclusive, so 365 or 730 days count and 364 does not. isSvip must also be
        // true.
        return isSvip && days >= 365;
    }

    @Override
    public boolean isMoon() {
        // True when either if_moon or if_wechat_moon is 1, so a WeChat-only renewal also counts.
        // isWechatMoon checks only the second flag.
        if (if_moon == 1 || if_wechat_moon == 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isWechatMoon() {
        return if_wechat_moon == 1;
    }

    @Override
    public String getPackageUpAmount() {
        return up_amount;
    }

    public boolean isHaveActivity() {
        return is_activity == 1;
    }

    public boolean isOneYear() {
        // Exact match only, so 730 days is not one year here, though isSvipYearCard accepts it.
        return days == 365;
    }

    @Override
    public VipPackageCommonConfig getPackageCommonConfig() {
        return packageCommonConfig;
    }
}
