/*
 * Requests wallet account info through NetInterface.getTalkAccountInfo in a progress task, then
 * forwards the WalletInfo to the listener under TASK_NAME.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class GetWalletInfoTask extends ProgressTask<WalletInfo> {
	public static final String TASK_NAME = "GetWalletInfoTask";
	private OnLoadFinishListener mOnLoadFinishListener;

	public GetWalletInfoTask(Activity mActivity,
			OnLoadFinishListener onLoadFinishListener) {
		super(mActivity, TASK_NAME);
		mOnLoadFinishListener = onLoadFinishListener;
	}

	@Override
	protected WalletInfo getData() throws Exception {
		return NetInterface.getInstance().getTalkAccountInfo();
	}

	@Override
	protected void onLoadFinished(WalletInfo result) {
		// Delivery happens only when a listener was supplied; otherwise the result is discarded.
		if (mOnLoadFinishListener != null)
			mOnLoadFinishListener.OnLoadFinished(taskName, result);
	}
}
