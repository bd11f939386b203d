/*
 * Loads courses related to a given course on a background thread through ProgressTask. getData
 * produces the list, and onLoadFinished passes it to the listener if one was supplied.
 */
package com.prilavex.peiyin.Room.Course;

import android.app.Activity;

import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

import java.util.List;

public class RelatedCourseListAsyncTask extends ProgressTask<List<Course>> {

	private OnLoadFinishListener finishListener;
	private Course mCourse=null;

	protected RelatedCourseListAsyncTask(Activity activity,
			OnLoadFinishListener finishListener,Course course) {
		super(activity, false);
		this.finishListener = finishListener;
		mCourse=course;
	}

	@Override
	protected List<Course> getData() throws Exception {
		// Requests up to 20 courses from offset 0, sending the course id, its album id and its
		// ishow value, the last two as strings. The course must not be null, or these field reads
		// throw.
		List<Course> courseList = NetInterface.getInstance().getRelativeCourse(mCourse.id, 0, 20,""+mCourse.album_id,""+mCourse.ishow);
		return courseList;
	}

	@Override
	protected void onLoadFinished(List<Course> t) {
		if (finishListener != null) {
			finishListener.OnLoadFinished("", t);
		}
	}
}
