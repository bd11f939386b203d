/*
 * Deletes user messages on the server as a ProgressTask with its progress dialog turned off, then
 * hands the Result to an optional callback. The isAll flag fixed at construction picks the
 * request. When it is true, every message for the member id is deleted. When it is false, only the
 * one message id is deleted. getData performs the request and onLoadFinished forwards its Result.
 */
package com.prilavex.peiyin.space.message.user;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;

public class DeleteUserMessageTask  extends ProgressTask<Result>{
	private IResultSuccess resultSuccess;
	private String member_id;
	private String msg_id;
	private boolean isAll;
	public interface IResultSuccess{
		public void onResultSuccess(Result res);
	}
	public DeleteUserMessageTask(Context context,boolean isAll,String member_id,String msg_id,IResultSuccess resultSuccess){
		super(context);
		this.resultSuccess=resultSuccess;
		this.member_id=member_id;
		this.msg_id=msg_id;
		this.isAll=isAll;
		setShowProgressDialog(false);
	}
	
	@Override
	protected Result getData() throws Exception {
		// With isAll true, msg_id is ignored; with false, member_id is ignored.
		if(isAll){
			return NetInterface.getInstance().deleteUserMessageByUserId(member_id);
		}else{
			return NetInterface.getInstance().deleteUserMessageByMsgId(msg_id);
		}
		
	}

	@Override
	protected void onLoadFinished(Result t) {
		// With a null callback the Result is dropped.
		if(resultSuccess!=null)
		{
			resultSuccess.onResultSuccess(t);
		}
	}

}
