/*
 * Serializable holder pairing two lists of SearchCourseAuto entries, one under course and one
 * under album.
 */
package com.prilavex.peiyin.search;

import com.prilavex.peiyin.database.searchCourseAuto.SearchCourseAuto;

import java.io.Serializable;
import java.util.List;

public class SearchCourseOrAlbum implements Serializable{
	private static final long serialVersionUID = 1L;
	public List<SearchCourseAuto> course;
	public List<SearchCourseAuto> album;
}
