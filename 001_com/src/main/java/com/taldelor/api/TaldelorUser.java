/*
 * A user target named by the account passed to the constructor, which also sets the user type.
 * Nickname, info and gender are plain settable fields, and gender starts as NotSet.
 * TaldelorAPI.login builds one from the login name.
 */
package com.taldelor.api;

/**
 * 用户：账号名、昵称、附加信息（头像地址）与性别
 */
public class TaldelorUser extends TaldelorChatTarget {
	private static final long serialVersionUID = 2432L;

	private String nickname;
	private String info;
	private TaldelorUserGender gender = TaldelorUserGender.TaldelorUserGenderNotSet;

	public TaldelorUser(String name) {
		super();
		this.name = name;
		type = TaldelorChatTargetType.TaldelorChatTargetTypeUser;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * 获取用户的附加信息
	 */
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public TaldelorUserGender getGender() {
		return gender;
	}

	public void setGender(TaldelorUserGender gender) {
		this.gender = gender;
	}
}
