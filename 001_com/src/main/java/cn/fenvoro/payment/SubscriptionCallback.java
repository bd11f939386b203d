/*
 * Turns a subscription status reply into SUCC with a fixed message when the code is "SUCCESS" and
 * FAIL otherwise. A network failure is reported to the caller's listener as NET_ERROR.
 */
package cn.fenvoro.payment;

import cn.fenvoro.pay.IPayListener;
import cn.fenvoro.pay.ResultCode;
import cn.fenvoro.wxpay.ResultCallback2;
import cn.fenvoro.d.response.StatusResponse;

public final class SubscriptionCallback implements ResultCallback2 {

    final PayManager manager;
    final IPayListener listener;

    SubscriptionCallback(PayManager manager, IPayListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object responseObj) {
        StatusResponse response = (StatusResponse) responseObj;
        // Any other code, an error included, reads as not subscribed; the server's error text is
        // not passed on.
        boolean valid = "SUCCESS".equals(response.getReturnCode());
        String msg = valid ? "已订购包月" : "未订购包月";
        int ret = valid ? ResultCode.SUCC : ResultCode.FAIL;
        listener.onPayResult(ret, msg);
    }

    @Override
    public final void onFailure() {
    	listener.onPayResult(ResultCode.NET_ERROR, "网络连接异常");
    }
}
