/*
 * A serializable text message built by createTextMessage with sender, receiver, text and a time in
 * whole seconds. dbId and status are package-private, so TaldelorAPI.sendMessage can assign the
 * local id and mark the result. The server id is never set in this class and stays 0.
 */
package com.taldelor.api;

import java.io.Serializable;

/**
 * 消息：发送者、接收者、文本内容、本地数据库id、服务器id、时间（秒）与状态
 */
public class TaldelorMessage implements Serializable {
	private static final long serialVersionUID = 2435L;

	private TaldelorChatTarget sender;
	private TaldelorChatTarget receiver;
	private String text;
	/**
	 * 0 until sendMessage assigns one.
	 */
	long dbId;
	private long id;
	private long date;
	/**
	 * Starts as Created; sendMessage changes it to SendingFailed.
	 */
	TaldelorMessageStatus status = TaldelorMessageStatus.TaldelorMessageStatusCreated;

	/**
	 * 创建一条文本消息，时间为当前时间（秒）
	 */
	public static TaldelorMessage createTextMessage(TaldelorChatTarget sender, TaldelorChatTarget receiver, String text) {
		TaldelorMessage message = new TaldelorMessage();
		message.sender = sender;
		message.receiver = receiver;
		message.text = text;
		// Integer division drops the milliseconds: 12,345,999 ms becomes 12,345 s.
		message.date = System.currentTimeMillis() / 1000;
		return message;
	}

	public TaldelorChatTarget getSender() {
		return sender;
	}

	public TaldelorChatTarget getReceiver() {
		return receiver;
	}

	public String getText() {
		return text;
	}

	/**
	 * 获取消息在本地数据库中的id，发送时分配
	 */
	public long getDbId() {
		return dbId;
	}

	/**
	 * 获取消息在服务器上的id，未送达服务器时为0
	 */
	public long getId() {
		return id;
	}

	/**
	 * 获取消息的时间（秒）
	 */
	public long getDate() {
		return date;
	}

	public TaldelorMessageStatus getStatus() {
		return status;
	}
}
