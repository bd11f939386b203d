package com.fz.module.common.pay.base;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.privilege.Privilege;

import java.util.List;

/**
 * Contract between the pay dialog or page and its presenter.
 */
public interface BasePayContract {

  /**
   * View side of the pay dialog; implemented by BasePayDialog.
   */
  interface View extends IBaseView<Presenter> {
    /**
     * Reports whether payment is selected.
     */
    boolean isPayChecked();
    void showProgress();
    void hideProgress();
    void showMessage(String msg);
    void showPayDetail(PayDetail payDetail);
    void showPayPage();
    void showPrivileges(List<Privilege> list);
    void showPayOrder(PayOrder payOrder);
    void onPayFailed();
    void onPaySuccess();
    void showToast(String msg);
  }

  /**
   * Presenter side of the pay dialog contract.
   */
  interface Presenter extends IBasePresenter {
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
}
