/*
 * Stores SearchCourseHistory rows through an xUtils DbUtils handle and scopes reads and deletes by
 * the uid column, matched against the caller's targetId. The isAddGroupTask column splits each
 * user's rows into two sets: 0 for the plain list and clear methods, and 1 for the group-task
 * ones. Methods return false or null when the handle is null, the input is null or the id is
 * empty. They catch any Exception, print it and return the same false or null.
 */
package com.prilavex.peiyin.database.searchCourseHistory;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.List;

public class SearchCourseHistoryHandler implements ISearchCourseHistoryHandler {
	private DbUtils mDbUtils;

	public SearchCourseHistoryHandler(DbUtils db) {
		mDbUtils = db;
		try {
			// The table is created up front; any Exception is printed, and the constructor still
			// completes.
			mDbUtils.createTableIfNotExist(SearchCourseHistory.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils db) {
		mDbUtils = db;
	}

	@Override
	public boolean saveOrUpdateSearchCourseHistoryList(
			List<SearchCourseHistory> searchCourseHistoryList) {
		if (mDbUtils == null) {
			return false;
		}
		if (searchCourseHistoryList == null) {
			return false;
		}
		// An empty list is turned away as false without touching the database.
		if (searchCourseHistoryList.isEmpty()) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdateAll(searchCourseHistoryList);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean saveOrUpdateSearchCourseHistory(SearchCourseHistory searchCourseHistory) {
		if (mDbUtils == null) {
			return false;
		}
		if (searchCourseHistory == null) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdate(searchCourseHistory);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public List<SearchCourseHistory> findAllSearchCourseHistoryListByIdDescTime(
			String targetId) {
		if (mDbUtils == null) {
			return null;
		}
		List<SearchCourseHistory> list = null;
		try {
			// The empty-id check sits inside the try, but it returns null before any query is
			// built, which matches the null-handle result.
			if (isEmpty(targetId)) {
				return null;
			}
			Selector selector = Selector.from(SearchCourseHistory.class);
			selector.where("uid","=",targetId);
			selector.and("isAddGroupTask","=",0);
			// Descending by time with a limit of 10, so the result is at most the 10 newest flag-0
			// rows for this uid.
			selector.orderBy("time", true);
			selector.limit(10);
			list = mDbUtils.findAll(selector);
			System.out.println("list"+list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public List<SearchCourseHistory> findAllGroupTaskSearchCourseHistoryListByIdDescTime(String targetId){
		if(mDbUtils == null) {
			return null;
		}
		List<SearchCourseHistory> list = null;
		try {
			if(isEmpty(targetId)) {
				return null;
			}
			Selector selector = Selector.from(SearchCourseHistory.class);
			selector.where("uid","=",targetId);
			selector.and("isAddGroupTask","=",1);
			// Mirrors the flag-0 lookup, newest first and capped at 10, but only for rows with
			// isAddGroupTask 1.
			selector.orderBy("time",true);
			selector.limit(10);
			list = mDbUtils.findAll(selector);
			System.out.println("list"+list);
		} catch (Exception e ) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public boolean deleteSearchCourseHistoryList(List<SearchCourseHistory> searchCourseHistoryItemList) {
		if (mDbUtils == null) {
			return false;
		}
		if (searchCourseHistoryItemList == null) {
			return false;
		}
		// Unlike the save methods, this one does not reject an empty list; it passes the list to
		// deleteAll as it is.
		try {
			mDbUtils.deleteAll(searchCourseHistoryItemList);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean deleteBySearchCourseHistoryName(
			String targetId, String mSearchCourseHistoryName) {
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(targetId)) {
			return false;
		}
		if (isEmpty(mSearchCourseHistoryName)) {
			return false;
		}
		try {
			// Matches on uid and name only, so a row with this name is removed whatever its
			// isAddGroupTask value.
			mDbUtils.delete(SearchCourseHistory.class, WhereBuilder.b("uid", "=", targetId).and("name", "=", mSearchCourseHistoryName));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean cleanSearchCourseHistoryTable(String targetId) {
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(targetId)) {
			return false;
		}
		try {
			// Removes only this user's flag-0 rows; group-task rows stay and are cleared by
			// cleanGroupTaskSearchCourseHistoryTable.
			mDbUtils.delete(SearchCourseHistory.class, WhereBuilder.b("uid", "=", targetId).and("isAddGroupTask","=",0));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Null and zero-length ids count as empty; strings of only whitespace pass.
	 */
	private boolean isEmpty(String targetId){
		if (targetId == null) {
			return true;
		}
		if (targetId.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean cleanGroupTaskSearchCourseHistoryTable(String targetId) {
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(targetId)) {
			return false;
		}
		try {
			mDbUtils.delete(SearchCourseHistory.class, WhereBuilder.b("uid", "=", targetId).and("isAddGroupTask","=",1));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
}
