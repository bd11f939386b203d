/*
 * Binds the VIP package list to the shared list-data contract over VipPackage items; the presenter
 * also exposes a coupon id.
 */
package com.fz.module.viparea.ui.packageList;

import com.fz.lib.base.mvp.ListDataContract;

public interface PackageListContract {

    interface Presenter extends ListDataContract.Presenter<VipPackage> {

        String getCouponId();
    }

    interface View extends ListDataContract.View<Presenter> {


    }
}
