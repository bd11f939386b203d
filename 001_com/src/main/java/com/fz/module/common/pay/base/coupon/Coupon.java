/*
 * Holds the data of one coupon in the payment flow and leaves the pricing rules to subclasses:
 * buildLabel gives the face text, isApplicable decides whether an order amount may use the coupon,
 * and getDiscount gives the amount taken off. Instances can only be built inside this package,
 * because the constructor is package-private. The checked flag is the only field with a setter,
 * and the selection dialog rewrites it on every coupon in a list when the user picks one coupon or
 * none.
 */
package com.fz.module.common.pay.base.coupon;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 优惠券抽象类
 */
public abstract class Coupon {
    /**
     * Static hook read by PatchProxy. Each subclass declares its own field of the same name, which
     * hides this one in that subclass's code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否已经选中
     */
    private boolean checked;

    /**
     * 优惠券价值，discount代表系数，value代表实际抵扣
     */
    private float value;

    /**
     * 门槛
     */
    private float threshold;

    /**
     * 标题
     */
    private String title;

    /**
     * 描述
     */
    private String desc;

    /**
     * 起始时间
     */
    private long startTime;

    /**
     * 失效时间
     */
    private long endTime;

    /**
     * 标签
     */
    private String tag;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否可用
     */
    private boolean available;

    /**
     * 颜色
     */
    private int color;

    /**
     * @param value 优惠券价值，discount代表系数，value代表实际抵扣
     */
    Coupon(boolean checked, float value, float threshold, String title, String desc, int type, long startTime, long endTime, String tag, String remark,
           boolean available, int color) {
        this.checked = checked;
        this.value = value;
        this.threshold = threshold;
        this.title = title;
        this.desc = desc;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tag = tag;
        this.remark = remark;
        this.available = available;
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The meaning depends on the subclass: it is the fixed amount taken off for a deduction
     * coupon, or the share of the price still paid for a discount coupon, where 0.8 means paying
     * 80%.
     */
    public float getValue() {
        return value;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Minimum order amount, which only CouponDeduction checks.
     */
    public float getThreshold() {
        return threshold;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Start and end are epoch milliseconds, because CouponVH wraps them in Date objects for
     * display.
     */
    public long getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * CouponDialog calls this to mark the picked coupon and clear the others.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 生成标签，如金额或折扣
     */
    public abstract SpannableString buildLabel(Context context);

    /**
     * 判断优惠券是否适用
     * @param price 价格
     */
    public abstract boolean isApplicable(float price);

    /**
     * 使用优惠券可优惠的金额
     * @param price 原始价格
     */
    public abstract float getDiscount(float price);
}
