/*
 * Contract for a voucher: its type and rate-type codes, amount, name, ids and URL, due time, and
 * flags for used, received and sent-out state. The constants give the numeric codes these getters
 * are compared against.
 */
package com.fz.module.viparea.data.javaimpl;

public interface IVoucherData {
    int TYPE_COMMON = 0; // 通用
    int TYPE_VIP = 1; // vip
    int TYPE_EXPIRE = 2;
    int TYPE_TV = 3; // tv优惠券
    int TYPE_ALBUM = 4; // 专辑优惠券
    int TYPE_COMMON_PAY = 11;
    int TYPE_LIGHT_LESSON = 13; // 轻课优惠券
    int TYPE_SVIP = 9; // SVIP
    int TYPE_MAIN_COURSE = 6; // 课程优惠券
    int TYPE_VIP_UP_SVIP = 10; // Vip转SVIP
    /**
     * TYPE_FM shares the value 2 with TYPE_EXPIRE, so a type of 2 matches both.
     */
    int TYPE_FM = 2; // 听力券

    int RATE_VOUCHER = 1; // 现金券
    int RATE_COUPON = 2; // 折扣券

    /**
     * These used-state values reuse 0 and 1, the same numbers as TYPE_COMMON and TYPE_VIP, and
     * form a separate group.
     */
    int TYPE_UNUSED = 0; // 未使用
    int TYPE_USED = 1; // 已使用

    boolean isDue();

    String getTyId();

    String getTypeName();

    int getType();

    String getVoucherId();

    String getVoucherAmount();

    String getVoucherName();

    int getRateType();

    boolean isUsed();

    long getDueTime();

    boolean isReceived();

    int getShowNum();

    boolean isSendOut();

    String getVoucherUrl();

    int getReceiveType();

    String getUserVoucherId();

    String getVoucherUsedText();

    // 金额
    String getAmount();
}
