/*
 * Requests attendance status through NetInterface.isAttend under the name "IsAttendActivityTask".
 * The listener is passed to the three-argument base constructor, so the base class delivers the
 * result.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.model.IsAttendActivity;
import com.prilavex.peiyin.net.NetInterface;

public class IsAttendActivityTask extends ProgressTask<IsAttendActivity>{

	public static final String TASK_NAME = "IsAttendActivityTask";

	public IsAttendActivityTask(Context context,
			OnLoadFinishListener onLoadFinishListener) {
		super(context, TASK_NAME,onLoadFinishListener);
	}

	@Override
	protected IsAttendActivity getData() throws Exception {
		return  NetInterface.getInstance().isAttend();
	}

}
