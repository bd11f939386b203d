/*
 * Fetches the recharge price list on a ProgressTask background load. It then hands the list to the
 * listener under the name "GetRechargePriceTask", which RechargePresenter matches to route it to
 * showPrices.
 */
package com.prilavex.peiyin.me.wallet;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

import java.util.List;

public class GetRechargePriceTask extends ProgressTask {
	private OnLoadFinishListener listener;
	
	public GetRechargePriceTask(Context context, OnLoadFinishListener listener) {
		// Only the application context is passed up, so the task does not hold the caller's
		// Activity.
		super(context.getApplicationContext(), "GetRechargePriceTask");
		this.listener = listener;
	}

	@Override
	protected List<RechargePrice> loadInBackground() throws Exception {
		return loadRechargePrices();
	}

	@Override
	protected void onSuccess(Object result) {
		// The unchecked cast holds because loadInBackground returns a List<RechargePrice>.
		deliverPrices((List<RechargePrice>) result);
	}

	protected List<RechargePrice> loadRechargePrices() throws Exception {
		return NetInterface.a().j();
	}
	
	protected void deliverPrices(List<RechargePrice> list) {
		// A null listener makes the result go nowhere.
		if (listener != null) {
			listener.OnLoadFinished("GetRechargePriceTask", list);
		}
	}
}
