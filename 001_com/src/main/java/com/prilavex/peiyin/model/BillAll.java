package com.prilavex.peiyin.model;

import refactor.common.base.FZBean;

/**
 * 
 * 全部订单
 *
 */
public class BillAll implements FZBean {
	/**他发起*/
	public static final int TYPE_CALL = 1;
	/**充值*/
	public static final int TYPE_RECHARGE = 2;
	/**提现*/
	public static final int TYPE_WITHDRAW = 3;
	/**活动*/
	public static final int TYPE_ACTIVITY = 4;
	/**推广收益*/
	public static final int TYPE_PROMOTION = 5;
	/**被推广用户收益*/
	public static final int TYPE_USER_PROMOTION = 6;
	/**购买课程*/
	public static final int TYPE_BUY_COURSE = 7;
	/**购买攻略*/
	public static final int TYPE_BUY_STRATE = 8;
	
	/**待处理*/
	public static final int STATUS_OBLIGATION = 1;
	/**已处理*/
	public static final int STATUS_SUCCESS = 2;
	/**处理失败*/
	public static final int STATUS_FAIL = 3;
	/**已取消*/
	public static final int STATUS_DELETE = 4;
	
	/**来自求配音*/
	public static final int FROM_QUDUB = 1;
	/**来自亲子*/
	public static final int FROM_CHILD = 2;
	/**来自nicetalk*/
	public static final int FROM_NICETALK = 3;
	
	/**主键*/
	public int id;
	/**他人UID*/
	public long avatar_uid;
	/**关联商户交易自增ID*/
	public String out_order_id;
	/**
	 * 交易类型 1他发起，2充值，3提现,4活动补贴，5推广收益，6被推广用户收益，7购买课程,8购买攻略
	 */
	public int trade_type;
	/**交易金额 单位为元*/
	public String amount;
	/**对方头像*/
	public String avatar_url;
	/**交易描述*/
	public String description;
	/**状态*/
	public int status;
	/**1求配音，2亲子,3nice talk*/
	public int from;
	/**
	 * Creation time as a long; the unit is set by the server.
	 */
	public long create_time;
	/**
	 * Free-text remark from the server; not interpreted here.
	 */
	public String remark;
	/**状态中文描述*/
	public String status_str;

}
