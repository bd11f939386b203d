/*
 * A followed user's profile text, counters and follow flags as public ints. The two private flags
 * are exposed only through two methods. getIconType passes dv_type and is_talent together to
 * AvatarIcon to choose the avatar badge. isVip is true only when is_vip equals 1.
 */
package com.prilavex.peiyin.model;

import com.fz.module.common.ui.icon.AvatarIcon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.business.FZHeadIconHelper;

/**
 * 关注的人
 */
public class AttentionUser implements Serializable, FZHeadIconHelper.IGetType{
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	public int id;
	public int uid;
	public String nickname;
	public String avatar;
	public int sex;
	public String signature;
	public String school;
	public String school_str;
	public String area;
	public String dav;
	public int sort;
	public int is_following;
	public int shows;//秀场
	public int fans;//粉丝
	/**
	 * 收听当前用户
	 */
	public int is_follow;

	public int is_talent;//达人
	private int is_vip;
	private int dv_type;

	@Override
	public int getIconType() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25686, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// Both values feed AvatarIcon.get together, so neither one alone decides the badge.
		return AvatarIcon.get(dv_type, is_talent).getIcon();
	}

	public boolean isVip() {
		return is_vip == 1;
	}
}
