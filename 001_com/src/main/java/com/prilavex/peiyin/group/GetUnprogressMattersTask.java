/*
 * Loads the list of unprocessed matters by calling getUnprogressedMatters with the arguments 0 and
 * 1000. The list is handed to the constructor's listener under the "GetUnprogressMattersTask" tag.
 * notifyListener casts the result to a List of UnprogressedMatter without checking it, which is
 * why the unchecked warning is suppressed there.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

import java.util.List;

public class GetUnprogressMattersTask extends ProgressTask
{
	private OnLoadFinishListener listener;
	public GetUnprogressMattersTask(Context context, OnLoadFinishListener lsn)
	{
		super(context, true, "GetUnprogressMattersTask");
		listener = lsn;
	}
	@Override
	public Object requestData() throws Exception
	{
		return requestUnprogressMatters();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void notifyListener(Object result)
	{
		deliverMatters((List<UnprogressedMatter>)result);
	}
	public List<UnprogressedMatter> requestUnprogressMatters() throws Exception
	{
		return NetInterface.getInstance().getUnprogressedMatters(0, 1000);
	}
	public void deliverMatters(List<UnprogressedMatter> result)
	{
		// Unlike the other tasks here, a null result is dropped, so the listener is never called
		// at all and never sees null.
		if (result != null && listener != null)
			listener.onLoadFinished(tag, result);
	}
}
