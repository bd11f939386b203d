/*
 * Plain data bean of three public string fields, filled and read elsewhere.
 */
package com.prilavex.peiyin.me.wallet;

import refactor.common.base.FZBean;

public class MyAccount implements FZBean {
	public String with_account;
	public String available;
	public String withdraws;
	
	
}
