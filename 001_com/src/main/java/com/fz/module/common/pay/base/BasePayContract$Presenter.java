package com.fz.module.common.pay.base;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.common.pay.base.coupon.Coupon;

import java.util.List;

/**
 * Presenter side of the pay dialog contract.
 */
public interface BasePayContract$Presenter extends IBasePresenter {

  void loadPayInfo();

  void loadPrivileges();

  void onPayClick();

  /**
   * The dialog passes this list straight into the coupon dialog.
   */
  List<Coupon> getCoupons();

  void refreshCoupons();

  void submitOrder();
}
