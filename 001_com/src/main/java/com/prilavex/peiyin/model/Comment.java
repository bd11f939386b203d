/*
 * One comment or reply: author, optional target user, text, optional audio with its length, and
 * times kept as strings.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class Comment implements Serializable
{
	private static final long serialVersionUID = 1L;
	public long id;
	
	public int uid;
	public String nickname;

	public String create_time;
	public String show_time;
	public String comment;
	public String audio;
	public String audio_timelen;
	public String avatar;
	public int to_uid;
	public String to_nickname;
}
