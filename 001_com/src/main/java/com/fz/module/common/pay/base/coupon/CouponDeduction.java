/*
 * Models a fixed-amount coupon that takes value off the price once the price reaches threshold.
 * Each method first asks PatchProxy whether another implementation handles the call and returns
 * that result if so; otherwise the rule below runs.
 */
package com.fz.module.common.pay.base.coupon;

import android.content.Context;
import android.text.SpannableString;

import com.fz.module.common.pay.R;
import com.fz.module.common.pay.utils.CommonPayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 代金券
 */
public class CouponDeduction extends Coupon {
    public static ChangeQuickRedirect changeQuickRedirect;

    CouponDeduction(boolean checked, float value, float threshold, String title, String desc, int type, long startTime, long endTime, String tag, String remark,
                    boolean available, int color) {
        super(checked, value, threshold, title, desc, type, startTime, endTime, tag, remark, available, color);
    }

    @Override
    public SpannableString buildLabel(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2491, new Class[]{Context.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Whole amounts use the integer format, so 10.0 prints through the integer string and 9.5
        // keeps the decimal one. CouponVH enlarges every character of this text except the last.
        return CommonPayUtils.isWholeNumber(getValue()) ?
                new SpannableString(context.getString(R.string.module_common_pay_d_yuan, (int) getValue())) :
                new SpannableString(context.getString(R.string.module_common_pay_f_yuan, getValue()));
    }

    @Override
    public boolean isApplicable(float price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(price)}, this, changeQuickRedirect, false, 2492, new Class[]{float.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Needs both the threshold and a price strictly above the face value, so the amount left
        // to pay stays positive. With threshold 50 and value 10, a price of 50 qualifies. With
        // threshold 0 and value 10, a price of 10 does not.
        return price >= getThreshold() && price > getValue();
    }

    @Override
    public float getDiscount(float price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(price)}, this, changeQuickRedirect, false, 2493, new Class[]{float.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Unlike isApplicable, this skips the price-above-value test. It returns the full value
        // whenever the threshold is met, and 0 below it.
        return price >= getThreshold() ? getValue() : 0;
    }

}
