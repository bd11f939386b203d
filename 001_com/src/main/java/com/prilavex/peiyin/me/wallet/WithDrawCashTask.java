/*
 * Submits a cash withdrawal for the given money string through NetInterface.withdrawCash as a
 * progress task, then passes the Result to the listener under TASK_NAME.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class WithDrawCashTask extends ProgressTask<Result> {
	public static final String TASK_NAME = "WithDrawCashTask";
	private String mMoney;

	private OnLoadFinishListener mOnLoadFinishListener;

	public WithDrawCashTask(Activity mActivity, String money,
			OnLoadFinishListener onLoadFinishListener) {
		super(mActivity, TASK_NAME);
		// Cancelling is turned off and the progress dialog is given the withdrawal text resource
		// before the amount is stored.
		setCancleable(false);
		setProgressDialog(R.string.text_dlg_withdraw_cash_ing);
		mMoney = money;
		mOnLoadFinishListener = onLoadFinishListener;
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().withdrawCash(mMoney);
	}

	@Override
	protected void onLoadFinished(Result result) {
		// A null listener means the Result is dropped.
		if (mOnLoadFinishListener != null)
			mOnLoadFinishListener.OnLoadFinished(taskName, result);
	}
}
