/*
 * A Result that also carries an unread message count in num, so CheckResult can check it.
 */
package com.prilavex.peiyin.model;

/**
 * 小盆友消息未读
 */
public class MsgUnreadCount extends Result
{
	private static final long serialVersionUID = 1L;
	
	public int num;//消息数量
}
