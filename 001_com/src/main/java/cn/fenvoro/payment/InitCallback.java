/*
 * Callback that PayManager.init gives to WxPayApi.init; it keeps the manager but takes no action
 * on either outcome.
 */
package cn.fenvoro.payment;

import cn.fenvoro.wxpay.ResultCallback2;

public final class InitCallback implements ResultCallback2 {

    final PayManager manager;

    InitCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object responseObj) {
    }

    @Override
    public final void onFailure() {
    }
}
