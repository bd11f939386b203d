/*
 * Summary row returned in lists by the album, category, author, recommend and collected video
 * queries.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;

public class MiniVideoEntity implements IKeep {

	public String avatar;
	public String title;
	public int    views;
	public String pic;
	public String nickname;
	public String id;
	public String exp_id;
	public String uid;
}
