/*
 * Serializable bean carrying one recharge order from the server, with fields for several payment
 * channels; type selects the channel using the TYPE_ constants. getRechargeInfo copies the order
 * number, amount, title, description and Alipay fields into the RechargeInfo object of the shared
 * Alipay utility. The WeChat and other channel fields are not copied.
 */
package com.prilavex.peiyin.me.wallet;

import com.welvonor.publicutils.thirdparty.alipay.RechargeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class RechargeOrder implements Serializable, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
	public int type;

	public String title;

	public String desc;

	/**
	 * amount is a string and is copied into RechargeInfo unchanged, without numeric parsing.
	 */
	public String amount;

	public String order_id;

	/**
	 * 支付宝付款信息
	 */
	public String alipay_account;//收款人（本公司）支付宝账号

	public String alipay_pid;//商户合作身份（本公司）

	public String alipay_private_key;//商户(本公司)私钥

	public String alipay_public_key;//商户(本公司)公钥

	public String return_url;

	/**
	 * 微信支付相关信息
	 */
	public String wx_app_id;//应用ID

	public String wx_mch_account;//商户帐号

    public String nonce_str;

    public String timestamp;

	public String prepay_id;//预付id

	public String sign;//商户签名串

	public String merchantId;

	public String applicationID;

	public String requestId;

	public int sdkChannel;

	public String urlver;

	public String productDesc;

	public String productName;
	/**
	 * 外部链接
	 */
	public String url;

	public String merchant_name;

	public int status; //付款状态 0 未付款 / 1 已付款
	public static final int TYPE_ALIPY = 1;

	public static final int TYPE_PAYPAL = 2;

	public static final int TYPE_WECHAT = 3;
	
	/**
	 * Static, so the patch hook receives null as the instance; a null rechargeOrder throws
	 * NullPointerException at the first field read.
	 */
	public static RechargeInfo getRechargeInfo(RechargeOrder rechargeOrder) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rechargeOrder},null,changeQuickRedirect,true,25669,new Class[]{RechargeOrder.class},RechargeInfo.class);
		if(proxyResult.isSupported){
			return (RechargeInfo)proxyResult.result;
		}else {
			// A new RechargeInfo is built on every call, and the order itself is left unchanged.
			RechargeInfo info = new RechargeInfo();
			info.setOrderId(rechargeOrder.order_id);
			info.setAlipayAccount(rechargeOrder.alipay_account);
			info.setAlipayPid(rechargeOrder.alipay_pid);
			info.setPrivateKey(rechargeOrder.alipay_private_key);
			info.setPublicKey(rechargeOrder.alipay_public_key);
			info.setAmount(rechargeOrder.amount);
			info.setReturnUrl(rechargeOrder.return_url);
			info.setTitle(rechargeOrder.title);
			info.setDesc(rechargeOrder.desc);
			return info;
		}
	}

}
