/*
 * Holds one verification code from the server, plus two sets of int constants. TYPE_ values 0 to 9
 * name the purpose a code is requested for. C_TYPE_ values choose SMS or voice delivery.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class VerifyCode implements Serializable, FZBean
{
	private static final long serialVersionUID = 1L;
	public static final int TYPE_NORMAL = 0;
	/* 用户注册 */
	public static final int TYPE_REGISTER = 1;
	// 绑定手机
	public static final int TYPE_BIND_PHONE = 2;
	// 找回密码
	public static final int TYPE_FIND_PASSWORD = 3;
	// 更改绑定手机
	public static final int TYPE_CHANGE_PHONE = 4;
	// 一键登录
	public static final int TYPE_QUICK_LOGIN = 5;
	// 账号找回
	public static final int TYPE_ACCOUNT_FIND = 6;
	// 约呀预留手机号
	public static final int TYPE_RESERVED_PHONE = 7;
	/** 发送验证码验证手机号 */
	public static final int TYPE_PHONE_VERIFY =8;
	/** 实名认证 */
	public static final int TYPE_REAL_NAME_PHONE = 9;
	
	
	//c_type 验证码类型 0，短信 1，语音
	public static final int C_TYPE_MESSAGE_PHONE = 0;
	public static final int C_TYPE_VOICE_PHONE = 1;
	
	public String code;

}
