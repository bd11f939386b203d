/*
 * Declares storage for SearchCourseHistory records keyed by a target id through a DbUtils handle.
 * It offers separate read and clear operations for each value of the group-task flag, plus batch
 * and single save-or-update, list delete and delete by name.
 */
package com.prilavex.peiyin.database.searchCourseHistory;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface ISearchCourseHistoryHandler {
	public void setDbUtils(DbUtils db);
	
	public boolean saveOrUpdateSearchCourseHistoryList(final List<SearchCourseHistory> searchCourseHistoryList);
	
	public boolean saveOrUpdateSearchCourseHistory(final SearchCourseHistory mSearchCourseHistory);
	
	public List<SearchCourseHistory> findAllSearchCourseHistoryListByIdDescTime(String targetId);

	public List<SearchCourseHistory> findAllGroupTaskSearchCourseHistoryListByIdDescTime(String targetId);

	public boolean deleteSearchCourseHistoryList(List<SearchCourseHistory> mSearchCourseHistoryList);
	
	public boolean deleteBySearchCourseHistoryName(String targetId, String mSearchCourseHistoryName);
	
	public boolean cleanSearchCourseHistoryTable(String targetId);

	public boolean cleanGroupTaskSearchCourseHistoryTable(String targetId);
	
}
