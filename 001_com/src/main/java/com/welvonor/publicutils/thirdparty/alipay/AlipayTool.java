/*
 * A singleton entry point for Alipay payments. pay copies the order fields out of a RechargeInfo
 * into FZAliPay.pay2 and relays the callback result and message to the caller's listener
 * unchanged.
 */
package com.welvonor.publicutils.thirdparty.alipay;

import android.app.Activity;

import refactor.thirdParty.pay.FZAliPay;

/**
 * 支付宝支付：用订单信息签名下单，经 FZAliPay 交给支付宝，结果回调 PayResultListner
 * （1 成功，2 结果确认中，3 失败，5 取消）。
 */
public class AlipayTool {
    private static AlipayTool instance;

    public interface PayResultListner {
        void onResult(int result, String msg);
    }

    public static synchronized AlipayTool getInstance() {
        if (instance == null) {
            instance = new AlipayTool();
        }
        return instance;
    }

    /**
     * listener may be null, in which case the result is dropped. info must not be null, because
     * its getters are called at once.
     */
    public void pay(RechargeInfo info, Activity activity, final PayResultListner listener) {
        new FZAliPay().pay2(activity, new FZAliPay.FZAliPayCallBack() {
            @Override
            public void onAliPayResult(int result, String message) {
                if (listener != null) {
                    listener.onResult(result, message);
                }
            }
        }, info.getPrivateKey(), info.getAlipayPid(), info.getAlipayAccount(), info.getOrderId(),
                info.getTitle(), info.getDesc(), info.getAmount(), info.getReturnUrl());
    }
}
