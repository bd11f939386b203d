/*
 * Maps one user search to a row of search_user_history through xUtils annotations. The setters
 * fill a row before saving, and only the searched name can be read back.
 */
package com.prilavex.peiyin.database.searchUserHistory;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * One row per user search; isteacher is 1 for searches among teachers, 0 otherwise.
 */
@Table(name = "search_user_history")
public class SearchUserHistory implements Serializable {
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
	@Column(column = "isteacher")
	private int isteacher;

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
}
