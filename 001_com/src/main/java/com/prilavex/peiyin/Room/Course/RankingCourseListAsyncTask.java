/*
 * Fetches the best-dubbing list for one course on a background thread through ProgressTask, then
 * hands it to an optional listener. getData produces the list first, and onLoadFinished then
 * forwards it with an empty string as the first argument.
 */
package com.prilavex.peiyin.Room.Course;

import android.app.Activity;

import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

import java.util.List;

public class RankingCourseListAsyncTask extends ProgressTask<List<DubbingArt>> {

	private OnLoadFinishListener finishListener;
	private Course mCourse;

	protected RankingCourseListAsyncTask(Activity activity,
			OnLoadFinishListener finishListener,Course course) {
		super(activity, false);
		this.finishListener = finishListener;
		mCourse=course;
	}

	@Override
	protected List<DubbingArt> getData() throws Exception {
		// Asks for entries from offset 0, at most 50, with the course id turned into a string. The
		// course must be non-null, or reading its id throws before any request is made.
		List<DubbingArt> dubbingList = NetInterface.getInstance().getBestDubbingListCourse(0, 50, ""+mCourse.id );
		return dubbingList;
	}

	@Override
	protected void onLoadFinished(List<DubbingArt> t) {
		if (finishListener != null) {
			finishListener.OnLoadFinished("", t);
		}
	}
}
