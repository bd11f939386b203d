/*
 * Background task that obtains a RechargeOrder holding the payment details for one top-up.
 * requestData delegates to loadOrder. Depending on the byOrderNo flag, loadOrder either looks up
 * an existing order by its number or asks the server to create one from the payment type, order
 * number and count.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 内容：获取充值方式信息
 */
public class GetRechargeOrderTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Selects the branch in loadOrder; the constructor sets it to false, which picks order
	 * creation.
	 */
	private boolean byOrderNo;
    private String payType;
    private String orderNo;

    /**
     * Quantity sent to createRechargeOrder together with payType and orderNo.
     */
    private int count;


    public GetRechargeOrderTask(Activity context, String payType, String orderNo, int count, OnLoadFinishListener listener) {
        super(context.getApplicationContext(), "GetRechargeOrderTask", listener);
        // No progress dialog is shown, but the message resource is still set on ProgressTask.
        setShowDialog(false);
        setDialogMessageRes(R.string.getting_data);
        this.payType = payType;
        this.orderNo = orderNo;
        this.count = count;
        byOrderNo = false;
    }

    @Override
	public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25657,new Class[0],Object.class);
        if(proxyResult.isSupported){
            return proxyResult.result;
        }else {
            return loadOrder();
        }
    }

    public RechargeOrder loadOrder() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25656,new Class[0],RechargeOrder.class);
        if(proxyResult.isSupported){
            return (RechargeOrder)proxyResult.result;
        }else {
            // The lookup branch sends only orderNo, so payType and count play no part there.
            if (byOrderNo) {
                return NetInterface.getInstance().getRechargeOrder(orderNo);
            } else {
                return NetInterface.getInstance().createRechargeOrder(payType, orderNo, count);
            }
        }
    }
}
