/*
 * Getters describing a contact entry: id, name, head URL, content, unread count, time, state and
 * message type.
 */
package com.prilavex.peiyin.space.message.data;

public interface IContact{
	public String getId();
	public String getName();
	public String getHeadUrl();
	public String getContent();
	public int getUnReadCount();
	public long getTime();
	public int getState();
	public int getMsgType();
}
