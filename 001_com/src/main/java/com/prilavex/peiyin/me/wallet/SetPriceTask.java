/*
 * Sends a price string to NetInterface.setTalkPrice in a progress task and reports the returned
 * Result to the listener, keyed by TASK_NAME.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class SetPriceTask extends ProgressTask<Result> {
	public static final String TASK_NAME = "SetPriceTask";
	private String mPrice;

	private OnLoadFinishListener mOnLoadFinishListener;

	public SetPriceTask(Activity mActivity, String price,
			OnLoadFinishListener onLoadFinishListener) {
		super(mActivity, TASK_NAME);
		// The price is stored exactly as given; no parsing or range check happens here.
		mPrice = price;
		mOnLoadFinishListener = onLoadFinishListener;
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().setTalkPrice(mPrice);
	}

	@Override
	protected void onLoadFinished(Result result) {
		// Without a listener the Result is ignored.
		if (mOnLoadFinishListener != null)
			mOnLoadFinishListener.OnLoadFinished(taskName, result);
	}
}
