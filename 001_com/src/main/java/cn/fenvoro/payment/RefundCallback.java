/*
 * Reports the result of a contract-removal request straight to the caller's listener, without
 * touching payment state. "SUCCESS" gives SUCC with a fixed message, other codes give FAIL with
 * the server's error text, and a network failure gives NET_ERROR.
 */
package cn.fenvoro.payment;

import cn.fenvoro.pay.IPayListener;
import cn.fenvoro.pay.ResultCode;
import cn.fenvoro.wxpay.ResultCallback2;
import cn.fenvoro.d.response.StatusResponse;

public final class RefundCallback implements ResultCallback2 {

    final PayManager manager;
    final IPayListener listener;

    RefundCallback(PayManager manager, IPayListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object responseObj) {
        StatusResponse response = (StatusResponse) responseObj;
        //此处SUCCESS状态返回并未表示解约成功，只是表示申请提交成功
        boolean valid = "SUCCESS".equals(response.getReturnCode());
        String msg = "退订申请提交成功";
        // On failure the server's error text replaces msg as the message.
        if (!valid) 
        	listener.onPayResult(ResultCode.FAIL, response.getErrorDescription());
        else
       	listener.onPayResult(ResultCode.SUCC, msg);
    }

    @Override
    public final void onFailure() {
    	listener.onPayResult(ResultCode.NET_ERROR, "网络连接异常");
    }
}
