/*
 * One user in search results: profile text, show and fan counts, and int follow flags.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class SearchUserInfo implements Serializable, FZBean
{
	private static final long serialVersionUID = 1L;
	public int uid;
	public String nickname;
	public String avatar;
	public int sex;
	/**
	 * A plain int kept alongside is_follow below; no helper turns either one into a boolean.
	 */
	public int is_following;
	public String area;
	public String school;
	public String school_str;
	/**
	 * 秀场
	 */
	public int shows;
	/**
	 * 粉丝
	 */
	public int fans;
	
	/*--------以下为修改关注过程中临时变量-------------*/
	public int is_follow;//是否是互相关注
}
