/*
 * Sends an invitation to join a group through NetInterface's inviteGroupMember, using the group
 * id, the invitee's name and phone, and a remark. The resulting Result goes to the listener under
 * the "GroupInvitateTask" tag.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class GroupInvitateTask extends ProgressTask
{
	private OnLoadFinishListener listener;
	private int groupId;
	private String inviteeName;
	private String inviteePhone;
	private String inviteRemark;
	/**
	 * All invitation details are stored as given, with no checks. They are read again only when
	 * requestInvite runs, so the values fixed at construction are the ones sent.
	 */
	public GroupInvitateTask(Context context, OnLoadFinishListener lsn, int groupId, String inviteeName, String inviteePhone, String inviteRemark)
	{
		super(context, "GroupInvitateTask");
		listener = lsn;
		this.groupId = groupId;
		this.inviteeName = inviteeName;
		this.inviteePhone = inviteePhone;
		this.inviteRemark = inviteRemark;
	}
	@Override
	public Object requestData() throws Exception
	{
		return requestInvite();
	}
	
	@Override
	public void notifyListener(Object result)
	{
		deliverResult((Result)result);
	}
	public Result requestInvite() throws Exception
	{
		return NetInterface.getInstance().inviteGroupMember(groupId, inviteeName, inviteePhone, inviteRemark);
	}
	public void deliverResult(Result result)
	{
		// A null listener silently drops the result. A null Result is still delivered.
		if (listener != null)
			listener.onLoadFinished(tag, result);
	}
}
