/*
 * Maps one row of the search_teacher_history table through xUtils annotations: a searched name
 * recorded for a user id, with the time of the search kept as text.
 */
package com.prilavex.peiyin.database.searchUserHistory;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@Table(name="search_teacher_history")
public class SearchTeacherHistory implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id(column="id")
	@Unique
	private int _id;
	@Column(column="uid")
	private int _uid;
	@Column(column="name")
	private String _name;
	/**
	 * Held as a string, so queries that order by time compare text, and the format must sort in
	 * the same order as the times it records.
	 */
	@Column(column="time")
    private String _time;
	public int get_id() {
		return _id;
	}
	public String get_name() {
		return _name;
	}
	public String get_time() {
		return _time;
	}
	
	public void set_id(int _id) {
		this._id = _id;
	}
	public void set_name(String _name) {
		this._name = _name;
	}
	public void set_time(String _time) {
		this._time = _time;
	}
	public int get_uid() {
		return _uid;
	}
	public void set_uid(int _uid) {
		this._uid = _uid;
	}
	
}
