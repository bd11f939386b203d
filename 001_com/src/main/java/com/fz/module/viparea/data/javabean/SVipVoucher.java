/*
 * Wraps one voucher record parsed from server fields and presents it through IVoucherData, turning
 * raw codes into display text and status flags. The getters read raw fields such as amount,
 * rate_type, type, used and user_coupon_id, and nothing here changes them. Several methods first
 * ask PatchProxy whether a hot patch replaces their body. If one does, they return the patched
 * result; otherwise the shown code runs.
 */
package com.fz.module.viparea.data.javabean;

import android.text.TextUtils;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.fz.module.viparea.data.javaimpl.IVoucherData;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SVipVoucher implements IVoucherData, IKeep {
    /**
     * Every PatchProxy.proxy call in the class reads this to decide whether a patched body is
     * used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String amount;
    public long end_time;
    public String title;
    public String used;
    public String url;
    public String user_coupon_id;
    public String coupon_id;                // 优惠劵id
    public String description;              // 使用条件
    public int type;
    public int is_vip;
    public String tyid;
    public int rate_type;
    public int is_send_out;
    public int show_num;

    /**
     * Named values 0 to 2. Nothing in this class compares against them, and getReceiveType returns
     * is_vip unchanged.
     */
    public static final int ALL_CAN_RECEIVE = 0;
    public static final int VIP_CAN_RECEIVE = 1;
    public static final int SVIP_CAN_RECEIVE = 2;

    /**
     * Only RATE_COUPON is checked, in getVoucherAmount. Every other rate_type, including
     * RATE_VOUCHER, is shown as a plain amount.
     */
    public static final int RATE_VOUCHER = 1;
    public static final int RATE_COUPON = 2;

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public long getDueTime() {
        // Scales end_time by 1000, so a value of 1700 gives 1700000. isDue compares the unscaled
        // end_time instead.
        return end_time * 1000;
    }

    @Override
    public int getRateType() {
        return rate_type;
    }

    @Override
    public int getReceiveType() {
        return is_vip;
    }

    @Override
    public int getShowNum() {
        return show_num;
    }

    @Override
    public String getTyId() {
        return tyid;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getTypeName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15278, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Codes with no case, such as 5, 7 or 12, fall to the default and return the unknown label
        // followed by the number, e.g. 未知5.
        switch (type) {
        case 0:
            return "全平台通用";
        case 1:
            return "vip优惠券";
        case 2:
            return "FM优惠券";
        case 3:
            return "TV优惠券";
        case 4:
            return "付费专辑";
        case 6:
            return "主线课";
        case 9:
            return "svip优惠券";
        case 10:
            return "svip升级优惠券";
        case 11:
            return "通用支付";
        case 13:
            return "少口";
        default:
            return "未知" + type;
        }
    }

    @Override
    public String getUserVoucherId() {
        return user_coupon_id;
    }

    @Override
    public String getVoucherAmount() {
        // 优惠卷金额或多少折
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15277, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For a discount coupon, amount holds a fraction: "0.85" becomes 8.5 and prints as 8.5折.
        // If amount is null or not a number, parseFloat throws, the catch swallows it, and the
        // method falls through to the fixed-amount text.
        try {
            if (rate_type == RATE_COUPON) {
                return Float.parseFloat(amount) * 10 + "折";
            }
        } catch (Exception e) {

        }
        // Fixed amounts are appended unchanged, so "20" gives 20元 and a null amount gives null元.
        return amount + "元";
    }

    @Override
    public String getVoucherId() {
        return coupon_id;
    }

    @Override
    public String getVoucherName() {
        return title;
    }

    @Override
    public String getVoucherUrl() {
        return url;
    }

    @Override
    public String getVoucherUsedText() {
        // 优惠卷说明和使用条件
        return description;
    }

    @Override
    public boolean isDue() {
        // 此优惠卷是否过期
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15281, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares the raw end_time with the server time from the net service, not the device
        // clock. The voucher counts as expired only when end_time is strictly smaller.
        return end_time < ServiceProvider.getInstance().getNetService()
                .getServerTime();
    }

    @Override
    public boolean isReceived() {
        // 此优惠券是否已领取
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15279, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A voucher counts as received once it carries a non-empty user coupon id.
        return !TextUtils.isEmpty(user_coupon_id);
    }

    @Override
    public boolean isSendOut() {
        // Any positive is_send_out counts as sent out.
        return is_send_out >= 1;
    }

    @Override
    public boolean isUsed() {
        // 优惠卷是否使用
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15280, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact text "1" marks the voucher used; "0", "true" or an empty value do not.
        // The isEmpty check keeps equals from running on null.
        return !TextUtils.isEmpty(used) && used.equals("1");
    }
}
