/*
 * Cancels a course collection by id in the background with no dialog. No listener is attached, so
 * the outcome gets no handling beyond what Result.CheckResult applies with the context.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;

public class DeleteFavTask extends ProgressTask<com.prilavex.peiyin.model.Result> {
	private String collectId;

	public DeleteFavTask(Context context, String collectId) {
		super(context);
		this.collectId = collectId;
		setShowDialog(false);
	}

	@Override
	public com.prilavex.peiyin.model.Result requestData() throws Exception {
		return NetInterface.getInstance().cancelCourseCollect(context, collectId);
	}

	@Override
	public void notifyListener(com.prilavex.peiyin.model.Result t) {
		if (com.prilavex.peiyin.model.Result.CheckResult(t, context)) {
		}
	}
}
