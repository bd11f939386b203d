/*
 * Profile data for a user's personal page: identity, profile text, many counters, relation flags,
 * teacher and pricing text, and the activity link object in ugcactive. Gson fills every field
 * under its own name except medal, which comes from the JSON key rank.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class SpaceInfo implements Serializable, FZBean
{
	private static final long serialVersionUID = 1L;
	public String nickname;
	public int sex;
	public String avatar;
	public String area;
	public String school;
	public String school_str;
	public String signature;
	public int fans;
	public int collects;
	public int shows;
	public int photos;
	public int unfans;
	public int follows;
	public int unvisitors;
	public long total_time;
	public int views;
	public int comments;
	public int words;
	public int messages;
	public int guestbooks;
	public int uid;
	public int user_number;
	public String reg_time;
	public String birthday;
	public int is_following;
	public int is_follow;
	public int is_black;
	public String cover;
	public int is_notice;
	public String tch_info;
	public String push_info;
	public String price;
	public int uc_id;
	public int tch_id;
	public String mobile;
	/**
	 * not for json
	 */
	public int is_online;
	public int identity;

	/**
	 * Same rank-to-medal mapping as in CommentWrapper.
	 */
	@SerializedName("rank")
	public int medal;

	/** 活动以及代言*/
	public UgcCctive ugcactive;
}
