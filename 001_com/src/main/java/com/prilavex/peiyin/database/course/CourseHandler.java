/*
 * Stores cached courses in an xUtils database. Its list queries filter on one uid and share the
 * findAll helper, which sorts them newest add_time first. Reads return null on failure and writes
 * report success as a boolean. The exception is saveOrUpdateCourse, which passes DbException on to
 * the caller. A null DbUtils gives empty results.
 */
package com.prilavex.peiyin.database.course;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.prilavex.peiyin.view.CLog;

import java.util.List;

public class CourseHandler implements ICourseHandler {
	private static final String TAG = "CourseHandler";
	private DbUtils mDbUtils;
	private Context mContext;

	public CourseHandler(DbUtils dbUtils, Context context) {
		this.mDbUtils = dbUtils;
		this.mContext = context;
		try {
			mDbUtils.createTableIfNotExist(Course.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	@Override
	public List<Course> findAllCourseList(String uid) {
		return findAll(Selector.from(Course.class).where("uid", "=", uid));
	}

	// Courses of the user whose title contains partName.
	@Override
	public List<Course> findAllCourseListByPartName(String uid, String partName) {
		// A partName of "cat" matches titles such as "Wildcat". Any % or _ inside partName also
		// acts as a LIKE wildcard.
		return findAll(Selector.from(Course.class).where("uid", "=", uid).and("title", "like", "%" + partName + "%"));
	}

	@Override
	public List<Course> findAllCourseByCourseId(String uid, String courseId) {
		return findAll(Selector.from(Course.class).where("uid", "=", uid).and("id", "=", courseId));
	}

	/**
	 * Adds the add_time ordering to every selector it receives, so the three list queries share
	 * the newest-first order. Returns null when the database is missing or the query fails.
	 */
	private List<Course> findAll(Selector selector) {
		if (mDbUtils == null) {
			return null;
		}
		try {
			return mDbUtils.findAll(selector.orderBy("add_time", true));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean deleteCourseByCourseId(String uid, String courseId) {
		if (mDbUtils == null) {
			return false;
		}
		try {
			// The method returns true whether or not a row matched; only an exception gives false.
			mDbUtils.delete(Course.class, WhereBuilder.b("uid", "=", uid).and("id", "=", courseId));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean saveOrUpdateCourse(Course course) throws DbException {
		if (mDbUtils == null || course == null) {
			return false;
		}
		// Unlike the list version, this method does not catch errors.
		mDbUtils.saveOrUpdate(course);
		CLog.d(TAG, "saveOrUpdateCourse success");
		return true;
	}

	@Override
	public boolean saveOrUpdateCourseList(List<Course> list) {
		if (mDbUtils == null || list == null || list.isEmpty()) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdateAll(list);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public long getCountCourse() {
		if (mDbUtils == null) {
			return 0;
		}
		try {
			// Counts the rows of all users, not of one uid.
			return mDbUtils.count(Selector.from(Course.class));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public void dropTableCourse() {
		if (mDbUtils == null) {
			return;
		}
		try {
			// This removes the whole table. In this class only the constructor creates it, so
			// later queries need a new CourseHandler before the table exists again.
			mDbUtils.dropTable(Course.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
