/*
 * Fetches the join info for a group application and hands it to a listener. requestData delegates
 * to loadConversation, which asks the NetInterface singleton for the group join info of the
 * matter's group_id and from_uid. notifyListener casts the result it receives to
 * GroupImConversation, and dispatchResult passes it to the listener together with the task tag.
 * Each method first offers the call to PatchProxy and, when that reports isSupported, returns the
 * patch's result instead of running its own body.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AgreeApplyTask extends ProgressTask {
	public static ChangeQuickRedirect changeQuickRedirect;
	private OnLoadFinishListener listener;
	/**
	 * Supplies group_id and from_uid for the request, so it must be non-null by the time
	 * loadConversation runs.
	 */
	private UnprogressedMatter matter;

	public AgreeApplyTask(Context context, OnLoadFinishListener listener,
			UnprogressedMatter matter) {
		// ApplyDetailActivity.onLoadFinished compares against this tag string to choose its apply
		// branch.
		super(context, "AgreeApplyTask");
		this.listener = listener;
		this.matter = matter;
	}

	@Override
	public Object requestData() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 24064, new Class[0], Object.class);
		if (proxyResult.isSupported) {
			return proxyResult.result;
		} else {
			return loadConversation();
		}
	}

	@Override
	public void notifyListener(Object result) {
		if (PatchProxy.proxy(new Object[] { result }, this,
				changeQuickRedirect, false, 24063, new Class[] { Object.class },
				void.class).isSupported) {
			return;
		} else {
			// A non-null result of another type makes this cast throw, while a null result passes
			// through to the listener.
			dispatchResult((GroupImConversation) result);
		}
	}

	public GroupImConversation loadConversation() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 24061, new Class[0],
				GroupImConversation.class);
		if (proxyResult.isSupported) {
			return (GroupImConversation) proxyResult.result;
		} else {
			NetInterface inetInterface = NetInterface.getInstance();
			GroupImConversation groupImConversation = inetInterface
					.getGroupJoinInfo(context, matter.group_id,
							matter.from_uid);
			return groupImConversation;
		}
	}

	public void dispatchResult(GroupImConversation result) {
		if (PatchProxy.proxy(new Object[] { result }, this,
				changeQuickRedirect, false, 24062,
				new Class[] { GroupImConversation.class }, void.class).isSupported) {
			return;
		} else if (listener != null) {
			listener.onLoadFinished(tag, result);
		}
	}
}
