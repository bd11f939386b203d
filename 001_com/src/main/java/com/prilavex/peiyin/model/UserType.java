/*
 * Serializable set of integer flags for bound login methods, plus a user_type value.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserType implements Serializable {

	private static final long serialVersionUID = 1L;

	public int is_mobile;
	public int is_ishow;
	public int is_qq;
	public int is_weibo;
	/**
	 * Gson fills this field from the JSON key is_weixin, not is_wechat.
	 */
	@SerializedName("is_weixin")
	public int is_wechat;
	public int user_type;

}
