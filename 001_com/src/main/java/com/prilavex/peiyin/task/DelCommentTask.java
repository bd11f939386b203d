/*
 * Deletes a comment from a show while a submitting message is set for the dialog. The listener is
 * called only when Result.CheckResult accepts the response.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.net.NetInterface;

public class DelCommentTask extends ProgressTask<com.prilavex.peiyin.model.Result> {
	private long showId;
	private int commentId;
	private OnLoadFinishListener onLoadFinishListener;

	public DelCommentTask(Context context, String taskName, int commentId, int showId, OnLoadFinishListener onLoadFinishListener) {
		super(context);
		this.showId = showId;
		// The tag is assigned after the one-argument super call, and it is the tag passed back to
		// the listener.
		this.tag = taskName;
		this.commentId = commentId;
		this.onLoadFinishListener = onLoadFinishListener;
		setDialogMessageRes(R.string.toast_submitting);
	}

	@Override
	public com.prilavex.peiyin.model.Result requestData() throws Exception {
		return NetInterface.getInstance().deleteComment(commentId, showId);
	}
	
	@Override
	public void notifyListener(com.prilavex.peiyin.model.Result t) {
		// A result that CheckResult rejects ends the task with no listener callback at all.
		if (com.prilavex.peiyin.model.Result.CheckResult(t, context)) {
			if (onLoadFinishListener != null) {
				onLoadFinishListener.onLoadFinished(tag, t);
			}
		}
	}
}
