/*
 * Holds one group member's profile fields as public data; it is Serializable and an FZBean.
 * ChoseAtActivity lists these objects, filters them by nickname, matches the current user by uid,
 * and posts the chosen one on EventBus.
 */
package com.prilavex.peiyin.group;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class GroupMember implements Serializable, FZBean {
	private static final long serialVersionUID = 1L;
	public int uid;
	public String nickname;
	public String avatar;
	public int attach = 0;
	public int resId;
	public String rank;
	public int level;
	public int choise;
	public String create_time;
    public int gtype;

	public GroupMember() {
	}

	/**
	 * Sets only attach and resId. Every other field keeps its default: 0 for ints and null for
	 * Strings.
	 */
	public GroupMember(int attach, int resId) {
		super();
		this.attach = attach;
		this.resId = resId;
	}
}
