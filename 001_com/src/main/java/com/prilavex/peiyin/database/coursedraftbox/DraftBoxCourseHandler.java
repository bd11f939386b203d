/*
 * Reads and writes DraftBoxCourse rows through an xUtils DbUtils connection, and the constructor
 * makes sure the table exists. Every method checks mDbUtils first and returns false, null or 0
 * when it is absent. Caught database exceptions are printed and turned into those same values, so
 * callers cannot tell a failure from an empty result. setDbUtils swaps the connection without
 * creating the table on the new one.
 */
package com.prilavex.peiyin.database.coursedraftbox;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class DraftBoxCourseHandler implements IDraftBoxCourseHandler {
	private static final String TAG = "DraftBoxCourseHandler";
	private DbUtils mDbUtils;

	public DraftBoxCourseHandler(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
		try {
			// Making the table here lets later queries run on a fresh database. A failure is only
			// printed, and the handler is still constructed.
			mDbUtils.createTableIfNotExist(DraftBoxCourse.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	@Override
	public boolean saveOrUpdateDraftBoxCourse(DraftBoxCourse course) {
		if (mDbUtils == null) {
			return false;
		}
		if (course == null) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdate(course);
			CLog.d(TAG, "saveOrUpdateCourse success");
		} catch (DbException e) {
			CLog.e(TAG, "saveOrUpdateCourse DbException");
			e.printStackTrace();
			return false;
		}  catch (SQLiteFullException e) {
			CLog.e(TAG, "saveOrUpdateCourse SQLiteFullException");
			e.printStackTrace();
			return false;
		} catch (SQLiteDiskIOException e) {
			CLog.e(TAG, "saveOrUpdateCourse SQLiteDiskIOException");
			e.printStackTrace();
			return false;
		} catch (SQLiteException e) {
			CLog.e(TAG, "saveOrUpdateCourse SQLiteException");
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean saveOrUpdateDraftBoxCourseList(List<DraftBoxCourse> courseList) {
		if (mDbUtils == null) {
			return false;
		}
		// An empty list returns false without touching the database, the same as a failed save.
		if (courseList == null || courseList.isEmpty()) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdateAll(courseList);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public void dropTableDraftBoxCourse() {
		if (mDbUtils == null) {
			return;
		}
		try {
			// Nothing in this class recreates the table afterwards, so later calls on this handler
			// depend on some other code creating it again.
			mDbUtils.dropTable(DraftBoxCourse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public DraftBoxCourse findDraftBoxCourseByCourseId(String id) {
		if (mDbUtils == null) {
			return null;
		}
		DraftBoxCourse course = null;
		// A null or empty id returns null without running a query.
		if (id != null && !id.isEmpty()) {
			try {
				course = mDbUtils.findById(DraftBoxCourse.class, id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return course;
	}

	@Override
	public List<DraftBoxCourse> findAllDraftBoxCourseList() {
		if (mDbUtils == null) {
			return null;
		}
		List<DraftBoxCourse> list = null;
		try {
			Selector selector = Selector.from(DraftBoxCourse.class);
			// The true flag requests descending order, so the newest add_time comes first. Only
			// DbException is caught here, so other exceptions reach the caller.
			selector.orderBy("add_time", true);
			list = mDbUtils.findAll(selector);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	@Override
	public boolean deleteDraftBoxCourseByCourseId(String id) {
		if (mDbUtils == null) {
			return false;
		}
		try {
			// This deletes every row whose id equals the argument. It returns true even when no
			// row matched.
			mDbUtils.delete(DraftBoxCourse.class, WhereBuilder.b("id", "=", id));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	@Override
	public boolean deleteDraftBoxCourseList(List<DraftBoxCourse> list) {
		if (mDbUtils == null) {
			return false;
		}
		try {
			mDbUtils.deleteAll(list);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public long getCountDraftBoxCourse() {
		if (mDbUtils == null) {
			return 0;
		}
		long num = 0l;
		try {
			// The result falls back to 0 when counting throws.
			num = mDbUtils.count(Selector.from(DraftBoxCourse.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

}
