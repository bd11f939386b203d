package com.fz.module.common.pay.base.coupon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 优惠券工厂
 */
public class CouponFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 创建优惠券对象
     * @param checked 是否已经选中
     * @param value 价值
     * @param threshold 门槛
     * @param title 标题
     * @param desc 描述
     * @param type 类型
     * @param startTime 起始时间
     * @param endTime 终止时间
     * @param tag 标签
     * @param remark 备注
     * @param available 是否可用
     * @param color 颜色
     */
    public static Coupon createCoupon(boolean checked, float value, float threshold, String title, String desc, int type, long startTime, long endTime, String tag, String remark, boolean available, int color) throws IllegalArgumentException {
        // Booleans are passed to the patch proxy as bytes, 1 for true and 0 for false, and the
        // target is null because the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0), new Float(value), new Float(threshold), title, desc, new Integer(type), new Long(startTime), new Long(endTime), tag, remark, new Byte(available ? (byte) 1 : (byte) 0), new Integer(color)}, null, changeQuickRedirect, true, 2504, new Class[]{boolean.class, float.class, float.class, String.class, String.class, int.class, long.class, long.class, String.class, String.class, boolean.class, int.class}, Coupon.class);
        if (result.isSupported) {
            return (Coupon) result.result;
        }
        // Types 1 and 3 both become deduction coupons and type 2 becomes a discount coupon.
        switch (type) {
            case 1:
            case 3:
                return new CouponDeduction(checked, value, threshold, title, desc, type, startTime, endTime, tag, remark, available, color);
            case 2:
                return new CouponDiscount(checked, value, threshold, title, desc, type, startTime, endTime, tag, remark, available, color);
            default:
                // Any other type code throws IllegalArgumentException, so callers must catch it or
                // filter unknown types first.
                throw new IllegalArgumentException("无效类型");
        }
    }

}
