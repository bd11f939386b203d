/*
 * Callback that receives a ResultCode value and a message when an operation finishes.
 */
package cn.fenvoro.pay;

/**
 * 支付结果回调接口
 */
public interface IPayListener {

    void onPayResult(int ret, String msg);
}
