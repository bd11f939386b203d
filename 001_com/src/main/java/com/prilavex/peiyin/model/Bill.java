package com.prilavex.peiyin.model;

import refactor.common.base.FZBean;

/**
 * 
 * 账单
 *
 */
public class Bill implements FZBean{
	/**充值*/
	public static final int TYPE_RECHARGE = 1;
	/**提现*/
	public static final int TYPE_CASH = 2;
	/**待付款*/
	public static final int STATE_OBLIGATION = 0;
	/**已支付*/
	public static final int STATE_SUCCESS = 1;
	/**提现失败*/
	public static final int STATE_CASH_FAIL = 0;
	/**
	 * 主键ID
	 */
	public int id;
	/** 类别 1充值2提现*/
	public int type;
	/** 交易金额(单位为元)*/
	public String amount;
	/** 1红包支付*/
	public int isred;
	/** 关联付款订单交易号*/
	public int tid;
	/**创建时间*/
	public long create_time;
	/**0待付款，1已支付 提现0付款中，1已付款，2转账失败*/
	public int state;
	/** 提现失败的订单*/
	public String fail_msg;
	/**
	 * Free-text remark from the server; not interpreted here.
	 */
	public String remark;
	public int uid;

}
