/*
 * Handles the reply to the contract request made in PayManager.pay. A "SUCCESS" reply stores the
 * order id on the manager, resets its retry count and opens PayActivity with the returned pay URL.
 * Any other reply ends the payment through notifyResult with FAIL and the server's error text, and
 * a network failure ends it with NET_ERROR.
 */
package cn.fenvoro.payment;

import android.app.Activity;
import android.content.Intent;

import cn.fenvoro.PayActivity;
import cn.fenvoro.pay.ResultCode;
import cn.fenvoro.wxpay.ResultCallback2;
import cn.fenvoro.d.response.PayResponse;

public final class PayCallback implements ResultCallback2 {

    final PayManager manager;
    final Activity activity;

    PayCallback(PayManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object responseObj) {
        PayResponse response = (PayResponse) responseObj;
        // Any other return code, null included, counts as failure; calling equals on the literal
        // avoids a null check.
        boolean valid = "SUCCESS".equals(response.getReturnCode());
        String msg = valid ? "" : response.getErrorDescription();
        if (valid) {
            // Saved for queryPayStatus, which fails at once if this id is blank.
            manager.papOrderId = response.getPapOrderId();
            manager.retryCount = 0;
            Intent intent = new Intent();
            intent.setClass(activity, PayActivity.class);
            intent.putExtra("payUrl", response.getPayUrl());
            activity.startActivity(intent);
        } else {
            manager.notifyResult(ResultCode.FAIL, msg);
        }
    }

    @Override
    public final void onFailure() {
        manager.notifyResult(ResultCode.NET_ERROR, "网络连接异常");
    }
}
