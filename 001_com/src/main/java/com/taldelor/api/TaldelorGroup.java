/*
 * A group target whose type is fixed at construction and whose id comes from setGroupID; its name
 * stays null.
 */
package com.taldelor.api;

/**
 * 群：以群id区分
 */
public class TaldelorGroup extends TaldelorChatTarget {
	private static final long serialVersionUID = 2434L;

	public TaldelorGroup() {
		super();
		type = TaldelorChatTargetType.TaldelorChatTargetTypeGroup;
	}

	/**
	 * 设置群id
	 */
	public void setGroupID(long groupId) {
		this.Id = groupId;
	}
}
