package com.fz.module.viparea.ui.packageList;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Adds the coupon id to the list presenter so the item click can forward it to payment.
 */
public interface PackageListContract$Presenter extends ListDataContract.Presenter<VipPackage> {

    String getCouponId();
}
