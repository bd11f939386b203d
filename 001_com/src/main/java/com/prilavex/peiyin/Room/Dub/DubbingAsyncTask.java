/*
 * Runs a background load for a course through ProgressRoboAsyncTask and reports the resulting
 * DubEntity to the starting activity. call produces the value, and onSuccess first lets the base
 * class handle it and then forwards it.
 */
package com.prilavex.peiyin.Room.Dub;

import android.app.Activity;

import com.prilavex.peiyin.net.entity.Course;
import com.prilavex.peiyin.util.ProgressRoboAsyncTask;

public class DubbingAsyncTask extends ProgressRoboAsyncTask<DubEntity> {

	private ITaskResult mTaskResult;
	private Course mCourse ;
	private DubEntity dubEntity;

	public DubbingAsyncTask(Activity context, Course course) {
		super(context);

		// If the activity does not implement ITaskResult, the task still runs but nobody is
		// notified.
		if (context instanceof ITaskResult) {
			mTaskResult = (ITaskResult) context;
		}

		mCourse = course;
	}

	@Override
	public DubEntity call() throws Exception {
		// When there is no course, call returns null at once.
		if (null == mCourse) {
			return null;
		}

		return dubEntity;
	}

	@Override
	protected void onSuccess(final DubEntity dubEntity) throws Exception {
		super.onSuccess(dubEntity);

		if (mTaskResult != null) {
			mTaskResult.onSuccess(dubEntity);
		}
	}

	@Override
	protected void onException(Exception e) throws RuntimeException {
		super.onException(e);
	}

	@Override
	protected void onPreExecute() throws Exception {
		super.onPreExecute();
	}

	public interface ITaskResult {
		void onSuccess(DubEntity dubEntity);

		void onException(Exception e);
	}

}
