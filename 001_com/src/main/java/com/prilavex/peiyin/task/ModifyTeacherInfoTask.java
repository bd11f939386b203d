/*
 * Sends a new introduction text through modifyTeacherInfo. Once the base task hands the result to
 * onLoadFinished, the task name and the result are passed to the listener.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;

public class ModifyTeacherInfoTask extends ProgressTask<com.prilavex.peiyin.model.Result>{
	public static final String TASK_NAME = "ModifyTeacherInfoTask";
	private String introduction;
	private OnLoadFinishListener onLoadFinishListener;

	public ModifyTeacherInfoTask(Context context,String introduction,OnLoadFinishListener onLoadFinishListener) {
		super(context, TASK_NAME);
		this.introduction = introduction;
		this.onLoadFinishListener = onLoadFinishListener;
	}

	@Override
	protected com.prilavex.peiyin.model.Result getData() throws Exception {
		return NetInterface.getInstance().modifyTeacherInfo(introduction);
	}

	
	@Override
    protected void onLoadFinished(com.prilavex.peiyin.model.Result result) {
		if (onLoadFinishListener != null) {
			// The result is passed on as received; any success check is left to the listener.
			onLoadFinishListener.OnLoadFinished(taskName, result);
		}
    }
}
