/*
 * Serializable user profile and session record that Gson fills from JSON by field name. Its login
 * type codes are kept as string constants.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * These codes match the values listed on the type field below, "0" through "5", and are
	 * strings, not ints.
	 */
	public static final String TYPE_GUESTER = "0";
	public static final String TYPE_MOBILE = "1";
	public static final String TYPE_QQ = "2";
	public static final String TYPE_WEIBO = "3";
	public static final String TYPE_WEIXIN = "4";
	public static final String TYPE_ISHOW = "5";

	public int uid;
	public int uc_id;
	public String auth_token; // 证书
	public String refresh_token;
	public String nickname;
	public String avatar; // 头像地址
	public String area; // 地区
	public int sex; // 性别
	public String signature;
	public String type; // 0:游客;1:手机登陆;2:qq登陆;3:微博登陆;4:微信登陆;5:ishow登陆

	public String birthday;
	public String email;
	/**
	 * Starts as an empty string, so it is not null unless null is assigned later.
	 */
	public String mobile = "";
	/**
	 * The JSON key "class" is a Java keyword, so Gson maps it onto clazz.
	 */
	@SerializedName("class")
	public String clazz;
	public String school;
	public String campus;
	public String school_str;
	public String img_url;
	public int identity;
	public String msglog_url;
	public String upload_token;
	public String upload_pictoken;
	public String upload_msgtoken;
	public List<TeacherClassInfo> class_list;
}
