/*
 * A BaseView whose loading, message and error methods do nothing and whose getContext returns
 * null. It lets ApiSubscriber run without a screen.
 */
package com.sylanix.api.commonapi;

import android.content.Context;

import com.sylanix.lib_common.base.BaseView;

public class EmptyView implements BaseView {

  EmptyView() {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showError(String error) {

  }

  @Override
  public Context getContext() {
    return null;
  }

}
