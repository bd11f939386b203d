/*
 * Read-only contract for a purchasable package: ids, texts, amounts, duration, selection state,
 * card flags and a shared VipPackageCommonConfig.
 */
package com.fz.module.viparea.data.javaimpl;

import com.fz.module.viparea.data.javabean.VipPackageCommonConfig;

public interface IVipPackageBean {
    String getPackageId();
    String getIntro();
    String getPackageDiscount();
    String getTag();
    boolean isSelected();
    boolean isChecked();
    boolean isMoon();
    /**
     * The one-month price is a float while the other amounts are Strings, so comparisons need a
     * conversion.
     */
    float getPriceOneMonth();
    String getPackageOriginAmount();
    String getPackageSellAmount();
    String getPackageUpAmount();
    String getPackageDuration();
    boolean isSvipYearCard();
    VipPackageCommonConfig getPackageCommonConfig();
}
