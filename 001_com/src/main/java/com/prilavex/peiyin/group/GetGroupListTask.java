/*
 * Fetches the user's joined groups by calling NetInterface's getJoinedGroupList with the arguments
 * 0 and 100, and passes the ChatGroupWrapper1 result to the listener given at construction.
 * notifyListener casts its argument to that same type.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.im.view.imgroup.ChatGroupWrapper1;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class GetGroupListTask extends ProgressTask
{
	private OnLoadFinishListener listener;
	public GetGroupListTask(Context context, OnLoadFinishListener lsn)
	{
		super(context, false);
		listener = lsn;
	}
	@Override
	public Object requestData() throws Exception
	{
		return requestGroupList();
	}
	
	@Override
	public void notifyListener(Object result)
	{
		deliverGroups((ChatGroupWrapper1)result);
	}
	public ChatGroupWrapper1 requestGroupList() throws Exception
	{
		return NetInterface.getInstance().getJoinedGroupList(0, 100);
	}
	public void deliverGroups(ChatGroupWrapper1 groups)
	{
		// A null listener makes delivery a no-op. A null result is still passed to the listener.
		if (listener != null)
		{
			listener.onLoadFinished(tag, groups);
		}
	}
}
