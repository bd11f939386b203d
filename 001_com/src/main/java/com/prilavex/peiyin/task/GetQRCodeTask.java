/*
 * Requests the RecommendInfo that getQRCode returns for the given uid, then forwards it to
 * ITaskResult.onSuccess. ITaskResult has no failure callback, so failures stay with the base
 * class.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.model.RecommendInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.ProgressRoboAsyncTask;

public class GetQRCodeTask extends ProgressRoboAsyncTask<RecommendInfo> {
	private ITaskResult mTaskResult;
	private String uid;

	public GetQRCodeTask(Activity context,ITaskResult taskResult,String uid) {
		super(context);
		mTaskResult = taskResult;
		this.uid=uid;
	}

	@Override
	public RecommendInfo call() throws Exception {
		return NetInterface.getInstance().getQRCode(uid);
	}

	@Override
	public void onSuccess(RecommendInfo t) throws Exception {
		// Super runs first, so the base class finishes its own success handling before the
		// caller's callback.
		super.onSuccess(t);
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}

	public interface ITaskResult {
		public void onSuccess(RecommendInfo info);
	}
}
