/*
 * Handles a status reply from queryPayStatus. "SUCCESS" ends the payment with SUCC; any other code
 * waits 1.5 seconds, counts a retry and queries again; a network failure ends it with NET_ERROR.
 */
package cn.fenvoro.payment;

import cn.fenvoro.pay.ResultCode;
import cn.fenvoro.wxpay.ResultCallback2;
import cn.fenvoro.d.response.StatusResponse;

public final class PayStatusCallback implements ResultCallback2 {

    final PayManager manager;

    PayStatusCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object responseObj) {
        StatusResponse response = (StatusResponse) responseObj;
        boolean valid = "SUCCESS".equals(response.getReturnCode());
        if (valid) {
            manager.notifyResult(ResultCode.SUCC, "支付成功");
        } else {
            //延时后重试查询
            try {
                // Blocks whichever thread runs this callback for 1500 ms before the next query.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Incremented before re-querying so queryPayStatus sees the new count and stops at 2.
            ++manager.retryCount;
            manager.queryPayStatus();
        }
    }

    @Override
    public final void onFailure() {
        manager.notifyResult(ResultCode.NET_ERROR, "网络连接异常");
    }
}
