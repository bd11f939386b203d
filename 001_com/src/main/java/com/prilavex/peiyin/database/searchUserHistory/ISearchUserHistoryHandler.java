/*
 * Declares the storage operations for per-user search history: saving, finding, deleting and
 * clearing SearchUserHistory rows split by a teacher flag, plus separate SearchTeacherHistory
 * rows, all keyed by a uid string. Results come back as a boolean, a list or a single record, and
 * the database handle is supplied through setDbUtils.
 */
package com.prilavex.peiyin.database.searchUserHistory;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface ISearchUserHistoryHandler{
	public boolean saveOrUpdateSearchUserHistory(SearchUserHistory searchUserHistory);
	public boolean saveOrUpdateSearchUserHistoryList(List<SearchUserHistory> l);
	

	public boolean saveOrUpdateSearchTeacherHistory(SearchTeacherHistory history);
	public SearchTeacherHistory findTeacherHistory(String uid, String name);
	
	public boolean deleteBySearchUserHistoryNotTeacherName(String uid, String name);
	public boolean deleteBySearchUserHistoryTeacherName(String uid, String name);
	
	public boolean deleteSearchUserHistoryList(List<SearchUserHistory> l);
	
	
	public List<SearchUserHistory> findAllSearchUserHistoryTeacherListByIdDescTime(String uid);
	public List<SearchUserHistory> findAllSearchUserHistoryNotTeacherListByIdDescTime(String uid);
	public List<SearchTeacherHistory> findAllSearchTeacherHistoryListByIdDescTime(String uid);
	
	public boolean cleanSearchUserHistoryTeacherTable(String uid);
	public boolean cleanSearchUserHistoryNotTeacherTable(String uid);
	public boolean cleanSearchTeacherHistoryTeacherTable(String uid);

	
	/**
	 * Replaces the database handle that every other operation works through.
	 */
	public void setDbUtils(DbUtils db);
}
