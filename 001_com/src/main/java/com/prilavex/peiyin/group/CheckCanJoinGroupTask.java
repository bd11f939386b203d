/*
 * Sends the request made by NetInterface's getUnreadCount as a ProgressTask tagged
 * "CheckCanJoinGroupTask", then hands the returned Result to a listener. requestData performs the
 * call, and notifyListener casts its argument back to Result before passing it to deliverResult.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class CheckCanJoinGroupTask extends ProgressTask
{
	private OnLoadFinishListener listener;
	
	public CheckCanJoinGroupTask(Context context)
	{
		super(context, "CheckCanJoinGroupTask");
	}
	
	public void setOnLoadFinishListener(OnLoadFinishListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public Object requestData() throws Exception
	{
		return requestCanJoin();
	}
	
	@Override
	public void notifyListener(Object result)
	{
		deliverResult((Result)result);
	}
	/**
	 * Returns whatever getUnreadCount produces, unchanged, and lets any network exception
	 * propagate to the caller.
	 */
	public Result requestCanJoin() throws Exception
	{
		return NetInterface.getInstance().getUnreadCount();
	}
	public void deliverResult(Result result)
	{
		// The listener field is assigned through setOnLoadFinishListener, so results are delivered only if
		// a caller sets it.
		if (listener != null)
		{
			listener.onLoadFinished(tag, result);
		}
	}
}
