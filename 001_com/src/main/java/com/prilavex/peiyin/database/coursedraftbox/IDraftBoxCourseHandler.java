/*
 * Defines the operations for storing dubbing drafts through an xUtils DbUtils connection, namely
 * saving, lookup, deletion, counting and dropping the table. DraftBoxCourseHandler implements them
 * and reports problems as false, null or zero.
 */
package com.prilavex.peiyin.database.coursedraftbox;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IDraftBoxCourseHandler {
	public void setDbUtils(DbUtils dbUtils);
	public boolean saveOrUpdateDraftBoxCourse(DraftBoxCourse course);
	public boolean saveOrUpdateDraftBoxCourseList(List<DraftBoxCourse> courseList);
	public void dropTableDraftBoxCourse();
	public DraftBoxCourse findDraftBoxCourseByCourseId(String id);
	public	List<DraftBoxCourse> findAllDraftBoxCourseList();
	public boolean deleteDraftBoxCourseByCourseId(String id);
	public boolean deleteDraftBoxCourseList(List<DraftBoxCourse> list);
	public long getCountDraftBoxCourse();
}
