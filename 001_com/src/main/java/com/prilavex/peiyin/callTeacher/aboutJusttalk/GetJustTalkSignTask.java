/*
 * Requests a sign result for a user id and session key through NetInterface, with the progress
 * display turned off. runInBackground delegates to requestSign, and handleResult casts the result
 * and hands it to notifyResult. notifyResult reports it to the listener with logTag as the tag.
 */
package com.prilavex.peiyin.callTeacher.aboutJusttalk;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class GetJustTalkSignTask extends ProgressTask {
	private OnLoadFinishListener listener;
	private String logTag = "GetJustTalkSignTask";
	private String userId;
	private String sessionKey;
	public GetJustTalkSignTask(Context context, String userId, String sessionKey, OnLoadFinishListener listener) {
		super(context);
		setShowProgress(false);
		this.listener = listener;
		this.userId = userId;
		this.sessionKey = sessionKey;
	}

	@Override
	protected void handleResult(Object result) {
		// The cast relies on runInBackground returning a JustTalkSignBean or null.
		notifyResult((JustTalkSignBean) result);
	}

	@Override
	protected Object runInBackground() throws Exception {
		return requestSign();
	}

	/**
	 * Both the request and the delivery are protected methods, so they can be overridden.
	 */
	protected JustTalkSignBean requestSign() throws Exception {
		return NetInterface.getInstance().getJustTalkSign(userId, sessionKey);
	}

	protected void notifyResult(JustTalkSignBean result) {
		// With a null listener, the result is dropped.
		if (listener != null) {
			listener.OnLoadFinished(logTag, result);
		}
	}
}
