/*
 * Implements the search history storage on top of an xUtils DbUtils handle, turning each request
 * into a single save, delete or select call. SearchUserHistory rows are split by the isteacher
 * column, 1 for teacher entries and 0 for others, while SearchTeacherHistory rows sit in their own
 * table filtered only by uid and name. Each method first checks the handle and its arguments;
 * invalid input and database errors both come back as false or null, with the stack trace printed
 * rather than thrown.
 */
package com.prilavex.peiyin.database.searchUserHistory;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchUserHistoryHandler implements ISearchUserHistoryHandler {
	private DbUtils mDbUtils;
	/**
	 * Creates the SearchUserHistory table if it is missing; a DbException here is only printed, so
	 * the handler is still built and later calls report their own failures.
	 */
	public SearchUserHistoryHandler(DbUtils db) {
		this.mDbUtils = db;
		try {
			this.mDbUtils.createTableIfNotExist(SearchUserHistory.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean saveOrUpdateSearchUserHistory(SearchUserHistory obj) {
		if(null == mDbUtils)
			return false;
		if(null == obj)
			return false;
		try {
			mDbUtils.saveOrUpdate(obj);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	@Override
	public boolean saveOrUpdateSearchTeacherHistory(SearchTeacherHistory history) {
		if(null == mDbUtils)
			return false;
		if(null == history)
			return false;
		try {
			mDbUtils.saveOrUpdate(history);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		} 
		
		return true;
	}
	@Override
	public boolean saveOrUpdateSearchUserHistoryList(List<SearchUserHistory> l) {
		if(null == mDbUtils)
			return false;
		// An empty list is rejected as a failure, so callers cannot tell it apart from a database
		// error.
		if(null == l || l.isEmpty())
			return false;
		
		try {
			mDbUtils.saveOrUpdateAll(l);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		} catch (SQLiteFullException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	@Override
	public boolean deleteBySearchUserHistoryNotTeacherName(String uid, String name) {
		if(null == mDbUtils)
			return false;
		if(isEmpty(uid))
			return false;
		if(isEmpty(name))
			return false;
		
		
		try {
			WhereBuilder wb = WhereBuilder.b("uid", "=", uid);
			// Only non-teacher entries (isteacher 0) with this exact name are removed; the teacher
			// variant below differs only in the flag value 1.
			wb.and("isteacher", "=", 0);
			wb.and("name", "=", name);
			mDbUtils.delete(SearchUserHistory.class, wb);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	@Override
	public boolean deleteBySearchUserHistoryTeacherName(String uid, String name) {
		if(null == mDbUtils)
			return false;
		if(isEmpty(uid))
			return false;
		if(isEmpty(name))
			return false;
		
		
		try {
			WhereBuilder wb = WhereBuilder.b("uid", "=", uid);
			wb.and("isteacher", "=", 1);
			wb.and("name", "=", name);
			mDbUtils.delete(SearchUserHistory.class, wb);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	@Override
	public boolean deleteSearchUserHistoryList(List<SearchUserHistory> l) {
		if(null == mDbUtils)
			return false;
		// Unlike the bulk save, an empty list is not rejected here and is handed straight to
		// deleteAll.
		if(null == l)
			return false;
		
		try {
			mDbUtils.deleteAll(l);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	@Override
	public List<SearchUserHistory> findAllSearchUserHistoryTeacherListByIdDescTime(String uid) {
		if(null == mDbUtils)
			return null;
		if(isEmpty(uid))
			return null;
		List<SearchUserHistory> l = null;
		
		try {
			Selector selector = Selector.from(SearchUserHistory.class);
			selector.where("uid", "=", uid);
			selector.and("isteacher", "=", 1);
			// true selects descending order, so the newest times come first and limit(6) keeps the
			// six most recent teacher searches.
			selector.orderBy("time", true);
			selector.limit(6);
			l = mDbUtils.findAll(selector);
			
			System.out.println("list"+ l);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		// Null comes back both for bad input and for a DbException, so callers must check for it.
		return l;
	}
	@Override
	public List<SearchUserHistory> findAllSearchUserHistoryNotTeacherListByIdDescTime(String uid) {
		if(null == mDbUtils)
			return null;
		if(isEmpty(uid))
			return null;
		List<SearchUserHistory> l = null;
		
		try {
			Selector selector = Selector.from(SearchUserHistory.class);
			selector.where("uid", "=", uid);
			selector.and("isteacher", "=", 0);
			selector.orderBy("time", true);
			// Non-teacher history keeps up to ten entries, against six for teacher history.
			selector.limit(10);
			l = mDbUtils.findAll(selector);
			System.out.println("list"+ l);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return l;
	}
	

	

	@Override
	public List<SearchTeacherHistory> findAllSearchTeacherHistoryListByIdDescTime(String uid) {
		if(null == mDbUtils)
			return null;
		if(isEmpty(uid))
			return null;
		List<SearchTeacherHistory> l = null;
		
		try {
			Selector selector = Selector.from(SearchTeacherHistory.class);
			selector.where("uid", "=", uid);
			selector.orderBy("time", true);
			selector.limit(6);
			l = mDbUtils.findAll(selector);
			System.out.println("list"+ l);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return l;
	}
	@Override
	public SearchTeacherHistory findTeacherHistory(String uid, String name) {
		if(null == mDbUtils)
			return null;
		// There is no emptiness check on uid or name here, unlike the other lookups; findFirst
		// returns one matching row and applies no ordering, so with duplicate names for a uid any
		// of them may come back.
		try {
			Selector selector = Selector.from(SearchTeacherHistory.class);
			WhereBuilder wb = WhereBuilder.b("uid", "=", uid);
			wb.and("name", "=", name);
			selector.where(wb);
			SearchTeacherHistory h= mDbUtils.findFirst(selector);
			return h;
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean cleanSearchUserHistoryTeacherTable(String uid) {
		if(null == mDbUtils)
			return false;
		if(isEmpty(uid))
			return false;
		
		try {
			WhereBuilder wb = WhereBuilder.b("uid", "=", uid);
			wb.and("isteacher", "=", 1);
			mDbUtils.delete(SearchUserHistory.class, wb);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
			
		return true;
		
	}

	@Override
	public boolean cleanSearchUserHistoryNotTeacherTable(String uid) {
		if(null == mDbUtils)
			return false;
		
		if(isEmpty(uid))
			return false;
		
		try {
			
			
			WhereBuilder wb = WhereBuilder.b("uid","=", uid);
			wb.and("isteacher", "=", 0);
			mDbUtils.delete(SearchUserHistory.class, wb);
			
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	@Override
	public void setDbUtils(DbUtils db) {
		// A null handle makes each method return false or null at once; a new handle does not get
		// the table created as the constructor does.
		this.mDbUtils = db;
		
	}

	

	/**
	 * Treats null and the zero-length string as empty; a string of spaces passes.
	 */
	private boolean isEmpty(String param) {
		if(null == param)
			return true;
		
		if(param.isEmpty())
			return true;
		
		
		return false;
	}

	@Override
	public boolean cleanSearchTeacherHistoryTeacherTable(String uid) {
		if(null == mDbUtils)
			return false;
		if(isEmpty(uid))
			return false;
		
		try {
			// With uid as the only condition, all of this user's rows in the teacher history table
			// are deleted.
			WhereBuilder wb = WhereBuilder.b("uid", "=", uid);
			mDbUtils.delete(SearchTeacherHistory.class, wb);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;
}
}
