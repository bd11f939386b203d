/*
 * Background task that signs the user up for one promotion by its id and reports the server's
 * Result. Unlike the other tasks here, it does not hand its listener to ProgressTask. The listener
 * is kept in listener25 instead, and the overridden notifyListener casts the request result to
 * Result and passes it to notifyResult, which delivers it under the task's tag.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 内容：参与优惠活动
 */
public class JoinActTask extends ProgressTask {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private int actId;
	/**
	 * Kept here because the two-argument super constructor takes no listener; when it is null the
	 * result reaches nobody.
	 */
	private OnLoadFinishListener listener25;

	public JoinActTask(Activity context, int actId,
			OnLoadFinishListener listener) {
		// Passes the Activity itself rather than its application context, unlike the sibling
		// tasks.
		super(context, "JoinActTask");
		setDialogMessageRes(R.string.submitting_data);
		setShowDialog(false);
		this.actId = actId;
		this.listener25 = listener;
	}
	
	@Override
	public Object requestData() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25665,new Class[0],Object.class);
		if(proxyResult.isSupported){
			return proxyResult.result;
		}else {
			return joinAct();
		}
	}

	@Override
	public void notifyListener(Object object) {
		if(PatchProxy.proxy(new Object[]{object},this,changeQuickRedirect,false,25664,new Class[]{Object.class},Void.TYPE).isSupported){
			return;
		}else {
			// The cast relies on requestData having returned the Result produced by joinAct.
			notifyResult((Result) object);
		}
	}

	public Result joinAct() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25662,new Class[0],Result.class);
		if(proxyResult.isSupported){
			return (Result)proxyResult.result;
		}else {
			return NetInterface.getInstance().joinActivity(actId);
		}
	}

	public void notifyResult(Result result) {
		if(PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,25663,new Class[]{Result.class},Void.TYPE).isSupported){
			return;
		}else {
			// tag is the field inherited from ProgressTask, set from the name given to the super
			// constructor.
			if (listener25 != null) {
				listener25.onLoadFinished(tag, result);
			}
		}
	}

	
}
