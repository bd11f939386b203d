package com.prilavex.peiyin.database.searchCourseAuto;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * A course (type 0) or album (type 1) title offered as search completion, as the server sends it.
 */
@Table(name = "search_course_auto")
public class SearchCourseAuto implements Serializable {
	@Transient
	private static final long serialVersionUID = 1L;
	@Id(column = "id")
	public String id;
	@Column(column = "title")
	public String title;
	@Column(column = "type")
	public int type;
	@Column(column = "update_time")
	public long update_time;
}
