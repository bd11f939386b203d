/*
 * Loads a TeacherPrice from NetInterface.getPriceList in a progress task and hands the result to a
 * caller-supplied listener, tagged with TASK_NAME.
 */
package com.prilavex.peiyin.me.wallet;

import android.content.Context;

import com.prilavex.peiyin.model.TeacherPrice;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class GetPriceListTask extends ProgressTask<TeacherPrice> {
	public static final String TASK_NAME = "GetPriceListTask";

	private OnLoadFinishListener mOnLoadFinishListener;

	public GetPriceListTask(Context mAcitivity,
			OnLoadFinishListener onLoadFinishListener) {
		// The listener is kept in this class rather than passed to the superclass, so the
		// onLoadFinished override below is what delivers the result.
		super(mAcitivity, TASK_NAME);
		mOnLoadFinishListener = onLoadFinishListener;
	}

	@Override
	protected TeacherPrice getData() throws Exception {
		return NetInterface.getInstance().getPriceList();

	}

	@Override
	protected void onLoadFinished(TeacherPrice result) {
		// With a null listener the result is simply dropped.
		if (mOnLoadFinishListener != null)
			mOnLoadFinishListener.OnLoadFinished(taskName, result);
	}
}
