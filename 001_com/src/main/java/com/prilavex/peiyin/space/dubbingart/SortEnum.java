/*
 * Four sort options, each pairing a display title with an integer sort code from 1 to 4 that
 * getSort returns.
 */
package com.prilavex.peiyin.space.dubbingart;

import com.meituan.robust.ChangeQuickRedirect;

public enum SortEnum {

	TIME_DESC("时间倒序",1),
	TIME_ASC("时间正序",2),
	PRAISE("点赞最多",3),
	COMMENT("评论最多",4);
	
	private String title;
	private int sort;
	
	SortEnum(String title ,int sort){
		this.title = title;
		this.sort = sort;
	}

	public int getSort() {
		return sort;
	}

	public String getTitle() {
		return title;
	}
	
	public static ChangeQuickRedirect changeQuickRedirect;
}
