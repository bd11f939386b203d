/*
 * Fetches the home page content list with the progress dialog turned off and passes what the base
 * task delivers to onLoadFinished on to ITaskResult.onSuccess. ITaskResult has no failure
 * callback.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.model.HomePageContent;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.util.HttpException;

import java.util.List;

public class GetHomeTask extends ProgressTask<List<HomePageContent>>{

	private ITaskResult mTaskResult;
	private Activity mContext;

	public GetHomeTask(Activity context, ITaskResult taskResult) {
		super(context);
		// Turned off in the constructor, before the task is started.
		setShowProgressDialog(false);
		mContext = context;
		mTaskResult = taskResult;
	}

	@Override
	protected List<HomePageContent> getData() throws HttpException {
		return NetInterface.getInstance().getIndexPage();
	}

	@Override
	protected void onLoadFinished(List<HomePageContent> t) {
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}

	public interface ITaskResult {
		public void onSuccess(List<HomePageContent> t);
	}
}
