/*
 * Fetches ForeignCall data through NetInterface under the task name "GetForeignTask". Once the
 * base task hands the result to onLoadFinished, the task name and the result go to the listener.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.model.ForeignCall;
import com.prilavex.peiyin.net.NetInterface;

public class GetForeignTask extends ProgressTask<ForeignCall>{

	public static final String TASK_NAME = "GetForeignTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	public GetForeignTask(Activity mActivity,
			OnLoadFinishListener onLoadFinishListener) {
		super(mActivity, TASK_NAME);
		mOnLoadFinishListener = onLoadFinishListener;
	}

	@Override
	protected ForeignCall getData() throws Exception {
		return NetInterface.getInstance().getForeign();
	}

	@Override
	protected void onLoadFinished(ForeignCall result) {
		if (mOnLoadFinishListener!=null) {
			mOnLoadFinishListener.OnLoadFinished(taskName,result);
		}
	}
	
}
