/*
 * Fetches one page of wallet bills from NetInterface.getBillList as a progress task, turning a
 * page index into a starting offset.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.prilavex.peiyin.model.Bill;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

import java.util.List;

public class GetBillTask extends ProgressTask<List<Bill>> {
	public static final String TASK_NAME = "GetBillTask";
	private int page;
	private int count;

	public GetBillTask(Activity mActivity, int page, int count,
			OnLoadFinishListener onLoadFinishListener) {
		super(mActivity, TASK_NAME, onLoadFinishListener);
		this.page = page;
		this.count = count;
	}

	@Override
	protected List<Bill> getData() throws Exception {
		// The offset is page times count. For example, page 2 with count 20 requests 20 bills
		// starting at offset 40.
		return NetInterface.getInstance().getBillList(page * count, count);

	}

	/**
	 * Only the page changes here; the next getData call computes its offset from it.
	 */
	public void setPage(int page) {
		this.page = page;
	}
}
