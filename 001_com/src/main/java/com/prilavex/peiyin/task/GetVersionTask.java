package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.model.Version;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.ProgressRoboAsyncTask;

/**
 * Fetches Version data in the background and hands it to ITaskResult.onSuccess once the base
 * class's onSuccess has run. ITaskResult has no failure callback.
 */
public class GetVersionTask extends ProgressRoboAsyncTask<Version> {
	private ITaskResult mTaskResult;
	private Activity mContext;

	public GetVersionTask(Activity context,ITaskResult taskResult) {
		super(context);
		mContext =context;
		mTaskResult = taskResult;
	}

	@Override
	public Version call() throws Exception {
		return NetInterface.getInstance().getVersion();
	}

	@Override
	public void onSuccess(Version t) throws Exception {
		super.onSuccess(t);
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}

	public interface ITaskResult {
		public void onSuccess(Version fv);
	}
}
