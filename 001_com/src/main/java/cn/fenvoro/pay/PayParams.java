package cn.fenvoro.pay;

/**
 * 支付参数键名
 **/
public class PayParams {
	/**
	 * 订单号
	 */
	public final static String KEY_ORDER_ID = "outTradeNo";
	/**
	 * 用户号
	 */
	public final static String KEY_ACCOUNT_NO = "accountNo";
	/**
	 * 用户姓名
	 */
	public final static String KEY_ACCOUNT_NAME = "accountName";
	/**
	 * 计划生效时间
	 */
	public final static String KEY_BEGIN_DATE = "beginDate";
	/**
	 * 指令
	 */
	public final static String KEY_COMMAND = "command";
	/**
	 * 支付ID
	 */
	public final static String KEY_PAY_ID = "payId";
}
