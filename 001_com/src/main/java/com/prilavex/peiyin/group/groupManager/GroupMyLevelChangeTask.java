/*
 * Runs a request that sets groupUid's rank in groupId through NetInterface.setGroupMemberRank,
 * called from requestData. notifyListener then casts the data to Result and hands it to the
 * listener's onLoadFinished under the method name "GroupMyLevelChangeTask".
 */
package com.prilavex.peiyin.group.groupManager;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class GroupMyLevelChangeTask extends ProgressTask {

	private String groupId;
	private String rank;
	private String groupUid;
	private OnLoadFinishListener listener;

	public GroupMyLevelChangeTask(Context context,
			OnLoadFinishListener listener, String groupId, String rank,
			String memberData) {
		super(context);
		this.groupId = groupId;
		this.rank = rank;
		this.groupUid = memberData;
		this.listener = listener;
	}

	@Override
	public Object requestData() throws Exception {
		return requestChange();
	}

	@Override
	public void notifyListener(Object data) {
		dispatchResult((com.prilavex.peiyin.model.Result) data);
	}

	public com.prilavex.peiyin.model.Result requestChange() throws Exception {

		NetInterface net = NetInterface.getInstance();

		return net.setGroupMemberRank(groupId, rank, groupUid);

	}

	public void dispatchResult(com.prilavex.peiyin.model.Result result) {

		// With no listener the result is dropped.
		if (listener != null) {

			listener.onLoadFinished("GroupMyLevelChangeTask", result);

		}

	}

}
