/*
 * Loads one page of favourite courses into a pull-to-refresh list helper. onPreExecute tells the
 * helper that loading starts, doInBackground calls getData, and onPostExecute gives the list to
 * the helper and toasts any error. getData returns null here, so a subclass overriding it supplies
 * the data.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.util.ExceptionUtils;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class GetFavCourseTask extends AsyncTask<Void, Void, List<Course>>{
	private Activity mContext;
	private int mCurrentPage;
	private PullToRefreshListViewLayoutHelper<Course> helper;
	private String errorMessage;
	public GetFavCourseTask(Activity context,int currentPage,PullToRefreshListViewLayoutHelper<Course> helper){
		mContext = context;
		mCurrentPage = currentPage;
		this.helper = helper;
	}
	protected List<Course> getData() throws Exception{
		// Without an override the helper receives null from onPostExecute.
		return null;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		helper.preLoading();
	}
	@Override
	protected List<Course> doInBackground(Void... args0) {
		List<Course> list = null;
		try {
			list = getData();
		} catch (Exception e) {
			e.printStackTrace();
			// The formatted message is kept for onPostExecute, which runs on the UI thread where a
			// toast can be shown.
			errorMessage = ExceptionUtils.formatExceptionMessage(e);
			// "nothing collected yet" is an empty list, not an error
			if (errorMessage.equals(mContext.getResources().getString(R.string.text_havet_collect))) {
				errorMessage = null;
				list = new ArrayList<Course>();
			}
		}
		return list;
	}
	
	@Override
	protected void onPostExecute(List<Course> result) {
		super.onPostExecute(result);
		// The helper is called even on failure; it receives null when getData threw anything other
		// than the empty-collection case.
		helper.onFinishLoading(result);
		// Null or empty messages are skipped, which covers both success and the empty-collection
		// case cleared above.
		if (errorMessage != null && errorMessage.length() != 0) {
			ToastUtils.show(mContext, errorMessage);
		}
	}

}
