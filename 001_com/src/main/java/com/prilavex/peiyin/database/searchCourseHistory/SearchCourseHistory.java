/*
 * Maps one course search to a row of search_course_history through xUtils annotations: id is the
 * key, uid the searching user, name the search text and time a string. The setters fill a row
 * before it is saved; only id and name can be read back.
 */
package com.prilavex.peiyin.database.searchCourseHistory;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * One row per course search; isAddGroupTask is 1 for searches made while adding a group task.
 */
@Table(name = "search_course_history")
public class SearchCourseHistory implements Serializable {
	/**
	 * Marked transient so xUtils does not map it to a column.
	 */
	@Transient
	private static final long serialVersionUID = 1L;
	@Id(column = "id")
	private int _id;
	@Column(column = "uid")
	private int _uid;
	@Column(column = "name")
	private String _name;
	@Column(column = "time")
	private String _time;
	@Column(column = "isAddGroupTask")
	private int isAddGroupTask;

	public int get_id() {
		return _id;
	}

	public String get_name() {
		return _name;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public void set_uid(int _uid) {
		this._uid = _uid;
	}

	public void set_time(String _time) {
		this._time = _time;
	}

	public void setIsAddGroupTask(int isAddGroupTask) {
		this.isAddGroupTask = isAddGroupTask;
	}
}
