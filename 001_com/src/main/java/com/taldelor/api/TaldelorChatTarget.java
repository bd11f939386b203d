/*
 * The serializable base of users and groups, holding an id, a name and a type; subclasses set the
 * type in their constructors, and a plain instance has id 0 and a null name and type.
 */
package com.taldelor.api;

import java.io.Serializable;

/**
 * 聊天对象（用户、群、客服）的公共部分：id、名称与类型
 */
public class TaldelorChatTarget implements Serializable {
	private static final long serialVersionUID = 2431L;

	protected long Id;
	protected String name;
	protected TaldelorChatTargetType type;

	public TaldelorChatTarget() {
	}

	/**
	 * 获取聊天对象的id（群id、客服id）
	 */
	public long getId() {
		return Id;
	}

	/**
	 * 获取聊天对象的名称（用户的账号）
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获取聊天对象的类型
	 */
	public TaldelorChatTargetType getType() {
		return type;
	}
}
