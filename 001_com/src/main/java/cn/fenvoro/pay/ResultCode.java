package cn.fenvoro.pay;

/**
 * 支付回调返回的状态码
 */
public class ResultCode {
	
	/**
	 * 支付操作成功
	 */
	public final static int SUCC = 0;
	
	/**
	 * 支付操作失败
	 */
	public final static int FAIL = 1;
	
	/**
	 * 网络异常
	 */
	public final static int NET_ERROR = 2;
	
	/**
	 * 支付被取消
	 */
	public final static int CANCEL = 3;
	
	/**
	 * 指令无效
	 */
	public final static int COMMAND_INVALID = 4;
	
	/**
	 * 支付忙
	 */
	public final static int BUSY = 5;
	
	/**
	 * 支付不在主线程中
	 */
	public final static int NOT_MAINTHREAD = 7;
	
	/**
	 * 未初始化或初始化失败
	 */
	public final static int NO_INIT = 8;

	/**
	 * web页面接收html错误
	 */
	public final static int HTML_RECEIVE_ERROR = 9;

	/**
	 * 未安装微信
	 */
	public final static int NOT_WEIXIN_INSTALL = 10;

	/**
	 * 参数错误
	 */
	public final static int PARAM_ERROR = 11;

	/**
	 * 只能一次支付
	 */
	public final static int ONLY_ONE_PAY = 12;

	/**
	 * 接口返回失败
	 */
	public final static int API_RESPONSE_FAIL = 13;
}
