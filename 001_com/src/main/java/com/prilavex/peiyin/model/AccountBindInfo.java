/*
 * Holds one int flag per kind of linked account; Gson fills is_wechat from the JSON key is_weixin.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class AccountBindInfo implements Serializable, FZBean{

	private static final long serialVersionUID = 1L;
	public int is_qq;
	@SerializedName("is_weixin")
	public int is_wechat;
	public int is_weibo;
	public int is_mobile;
	public int is_guest;
	public int mtype;
}
