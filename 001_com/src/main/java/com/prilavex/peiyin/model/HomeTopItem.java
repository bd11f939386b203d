package com.prilavex.peiyin.model;

import java.io.Serializable;

/**
 * One slider item on the home page; type decides how url, pic or content are used.
 */
public class HomeTopItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String title;
	/** web pic discuz course theme文件中定义常量*/
	public String type;
	/** 图片地址*/
	public String pic;
	/**链接地址*/
	public String url;
	/** 内容*/
	public String content;

	/**
	 * Integer flag, with share_pic as the image used when sharing.
	 */
	public int is_share;
	public String share_pic;

}
