/*
 * Serializable bean for wallet balances; the three float amounts start at zero and the two strings
 * at null until set.
 */
package com.prilavex.peiyin.me.wallet;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class WalletInfo implements Serializable, FZBean {
	
	public float tch_price = 0.00f;//已经返点的奖励
	public float user_available = 0.00f;//可消费的昔币余额
	public float tch_available = 0.00f;//可消费的老师余额
    public String with_account;

    public String user_activity;
	
}
