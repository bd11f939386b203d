/*
 * Runs a ProgressTask that fetches a recharge order for the given amount, show id and payment
 * type, then sends it on by type. Type 3 goes to a WeChat pay request, type 1 to Alipay with a
 * result callback, and type 0 to the wallet callback. Outcomes go to the SPayResult passed to
 * setPayResult. That call must come before the task runs, because getData and the callbacks use it
 * without a null check.
 */
package com.prilavex.peiyin.wxapi;

import android.app.Activity;

import com.welvonor.publicutils.thirdparty.alipay.AlipayTool;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.view.CLog;

public class PayTool extends ProgressTask<RechargeOrder> {

	private int show_id;
	private String amount;
	private int type;
	private Activity context;
	private static final String TAG = "PayTool";
	private SPayResult payResult;

	/**
	 * type picks the payment channel in onLoadFinished. Any value other than 3, 1 or 0 still
	 * fetches an order but then does nothing with it.
	 */
	public PayTool(Activity context, int show_id, int type, String amount) {
		super(context);
		this.show_id = show_id;
		this.type = type;
		this.amount = amount;
		this.context = context;
	}

	/**
	 * 支付结果
	 */
	public interface SPayResult {
		public void walletpay(RechargeOrder rechargeOrder);

		public void alipay(int result);

		public void nonrechargeOrder();
	}

	@Override
	protected RechargeOrder getData() throws Exception {
		RechargeOrder rechargeOrder = NetInterface.getInstance().getRechargeOrder(
				amount, show_id, type);
		// A missing order is reported through nonrechargeOrder here, and onLoadFinished then skips
		// every branch.
		if(rechargeOrder==null){
			payResult.nonrechargeOrder();
		}
		return rechargeOrder;
	}

	@Override
	protected void onLoadFinished(RechargeOrder data) {
		if (null != data) {
			// type: 3 = WeChat pay, 1 = Alipay, 0 = wallet balance
			if(type==3){
				new WxChatPay().sendPayReq(data);
			} else if(type==1){
				// The Alipay result code is passed unchanged to alipay(), and the message is only
				// logged.
				AlipayTool.getInstance().pay(RechargeOrder.getRechargeInfo(data),
						context, new AlipayTool.PayResultListner() {

							@Override
							public void onResult(int result, String msg) {
								CLog.e(TAG, "支付宝返回结果msg="+msg+"  result=="+result);
								payResult.alipay(result);
							}
						});
			} else if(type==0){
				// For wallet payment, the fetched order is handed straight to walletpay with no
				// further request from this class.
				payResult.walletpay(data);
				CLog.e(TAG, "余额支付返回结果");
			}
		}
	}

	public void setPayResult(SPayResult payResult) {
		this.payResult = payResult;
	}
}
