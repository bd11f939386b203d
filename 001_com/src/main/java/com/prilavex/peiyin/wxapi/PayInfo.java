/*
 * Holds a payment order's id, amount, title and status, a payload of type T, the WeChat pay
 * request fields and the Alipay merchant settings.
 */
package com.prilavex.peiyin.wxapi;

public class PayInfo<T> {
	public String order_id;
	public String amount;
	public String title;
	public String status;
	public T data;
	public String wx_app_id;
	public String wx_mch_account;
	public String nonce_str;
	public String prepay_id;
	public String sign;
	public String timestamp;

	public String alipay_pid;// 商户pid
	public String alipay_public_key;// 公钥
	public String alipay_private_key;// 私钥
	public String alipay_account;
	public String return_url;// 商户回调地址
}
