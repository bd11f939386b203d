/*
 * Serializable course category bean with an id, title, type and picture, plus two constants for
 * known type values.
 */
package com.prilavex.peiyin.search;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class GroupTaskCourseCategory implements Serializable ,FZBean {
	private static final long serialVersionUID = 1L;
    public int id;
    public String title;
	public String type;
	public String pic;
	
	public static final String CATEGORY_MY_BOOK_TYPE = "my_book";
	public static final String CATEGORY_COLLECTION_TYPE = "collection";

}
