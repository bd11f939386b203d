/*
 * Callback that reports whether a task succeeded, plus a short string naming the task.
 */
package com.prilavex.peiyin.space.photo;

public interface OnAsyncTaskFinishListener {
	public abstract void OnTaskFinished(boolean isSucess,String msg);
}
