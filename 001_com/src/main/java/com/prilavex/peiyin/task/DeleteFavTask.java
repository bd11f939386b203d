package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;

/**
 * Removes a collected item by collectId without a progress dialog and has no callback.
 */
public class DeleteFavTask extends ProgressTask<com.prilavex.peiyin.model.Result> {
	private String collectId;

	public DeleteFavTask(Context context, String collectId) {
		super(context);
		this.collectId = collectId;
		setShowProgressDialog(false);
	}

	@Override
	protected com.prilavex.peiyin.model.Result getData() throws Exception {
		return NetInterface.getInstance().delectCollect(context, collectId);
	}

	@Override
	protected void onLoadFinished(com.prilavex.peiyin.model.Result t) {
		if (com.prilavex.peiyin.model.Result.CheckResult(t, context)) {
		}
	}
}
