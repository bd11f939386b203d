/*
 * Declares the cached-course store that CourseHandler implements: lookups, deletes and writes per
 * user, plus a count and a drop that cover the whole table.
 */
package com.prilavex.peiyin.database.course;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * Storage of the cached courses; every query is scoped by a user id.
 */
public interface ICourseHandler {
	public void setDbUtils(DbUtils dbUtils);
	public List<Course> findAllCourseList(String uid);
	public List<Course> findAllCourseListByPartName(String uid, String partName);
	public List<Course> findAllCourseByCourseId(String uid, String courseId);
	public boolean deleteCourseByCourseId(String uid, String courseId);
	/**
	 * This is the one write that declares DbException, so callers must catch it.
	 */
	public boolean saveOrUpdateCourse(Course course) throws DbException;
	public boolean saveOrUpdateCourseList(List<Course> list);
	public long getCountCourse();
	public void dropTableCourse();
}
