/*
 * Loads a group's conversation and hands it to a listener. requestData delegates to
 * loadConversation, which asks the NetInterface singleton for the conversation of the matter's
 * group_id. notifyListener casts the result to GroupImConversation, and dispatchResult sends it to
 * the listener under the task tag. Each method first gives PatchProxy the call and returns the
 * patch's result when it reports isSupported.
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

public class AgreeInviteTask extends ProgressTask {
	public static ChangeQuickRedirect changeQuickRedirect;
	private OnLoadFinishListener listener;
	/**
	 * Only group_id is read from the matter for this request, so the matter must be set before
	 * loadConversation runs.
	 */
	private UnprogressedMatter matter;

	public AgreeInviteTask(Context context, OnLoadFinishListener listener,
			UnprogressedMatter matter) {
		// The listener receives this string as the tag in onLoadFinished.
		super(context, "AgreeInviteTask");
		this.listener = listener;
		this.matter = matter;
	}

	@Override
	public Object requestData() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 24068, new Class[0], Object.class);
		if (proxyResult.isSupported) {
			return proxyResult.result;
		} else {
			return loadConversation();
		}
	}

	@Override
	public void notifyListener(Object result) {
		if (PatchProxy.proxy(new Object[] { result }, this,
				changeQuickRedirect, false, 24067, new Class[] { Object.class },
				void.class).isSupported) {
			return;
		} else {
			// A null result passes through this cast, but a result of any other type throws
			// ClassCastException.
			dispatchResult((GroupImConversation) result);
		}
	}

	public GroupImConversation loadConversation() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 24065, new Class[0],
				GroupImConversation.class);
		if (proxyResult.isSupported) {
			return (GroupImConversation) proxyResult.result;
		} else {
			NetInterface inetInterface = NetInterface.getInstance();
			GroupImConversation groupImConversation = inetInterface
					.getGroupConversation(matter.group_id);

			return groupImConversation;
		}

	}

	public void dispatchResult(GroupImConversation result) {
		if (PatchProxy.proxy(new Object[] { result }, this,
				changeQuickRedirect, false, 24066,
				new Class[] { GroupImConversation.class }, void.class).isSupported) {
			return;
		} else if (listener != null) {
			listener.onLoadFinished(tag, result);
		}
	}
}
