/*
 * Home page payload holding the top slider items and the list of categories.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class IshowHomePageData implements Serializable,FZBean
{
	private static final long serialVersionUID = 1L;
	
	public List<HomeTopItem> sliders; //顶部滚动图片
	public List<IshowClass> classes;
}
