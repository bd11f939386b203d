package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 
 * 个人主页活动
 *
 */
public class UgcCctive implements Serializable, FZBean {
	/**标题*/
	public String title;
	/**地址*/
	public String url;

}
