/*
 * Models a percentage coupon in which value is the share of the price still paid; for example, 0.8
 * means the buyer pays 80%. Each method first defers to PatchProxy and returns its result when the
 * call is handled there.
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
 * 折扣券
 */
public class CouponDiscount extends Coupon {
    public static ChangeQuickRedirect changeQuickRedirect;

    CouponDiscount(boolean checked, float value, float threshold, String title, String desc, int type, long startTime, long endTime, String tag, String remark,
                   boolean available, int color) {
        super(checked, value, threshold, title, desc, type, startTime, endTime, tag, remark, available, color);
    }

    @Override
    public SpannableString buildLabel(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2501, new Class[]{Context.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // The label shows value times ten. For example, 0.8 becomes 8 and uses the integer format,
        // while 0.85 becomes 8.5 and keeps the decimal format.
        return CommonPayUtils.isWholeNumber(getValue() * 10) ?
                new SpannableString(context.getString(R.string.module_common_pay_d_discount, (int) (getValue() * 10))) :
                new SpannableString(context.getString(R.string.module_common_pay_f_discount, getValue() * 10));
    }

    /**
     * Price 0.01 with value 0.5 comes to 0.5 cents and is rejected, while price 1 with value 0.5
     * comes to 50 cents and is accepted. The threshold field is not used.
     */
    @Override
    public boolean isApplicable(float price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(price)}, this, changeQuickRedirect, false, 2502, new Class[]{float.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 1分钱以上可用
        return price * getValue() * 100 >= 1;
    }

    @Override
    public float getDiscount(float price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(price)}, this, changeQuickRedirect, false, 2503, new Class[]{float.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Returns the amount taken off, which is price times (1 - value); for example, price 100
        // with value 0.8 gives 20. No threshold or applicability check happens here.
        return price - getValue() * price;
    }

}
