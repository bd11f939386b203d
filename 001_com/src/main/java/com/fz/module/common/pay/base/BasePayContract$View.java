package com.fz.module.common.pay.base;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.common.pay.base.privilege.Privilege;

import java.util.List;

/**
 * View side of the pay dialog; implemented by BasePayDialog.
 */
public interface BasePayContract$View extends IBaseView<BasePayContract$Presenter> {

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
