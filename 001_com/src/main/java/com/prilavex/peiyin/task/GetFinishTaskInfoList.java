/*
 * Fetches one page of a group's task records, keyed by groupKey, pageNo and timestamp. The
 * resulting GroupTaskInfoList goes to a listener under the tag "GetFinishTaskInfoList". The
 * request runs in requestTaskList on the worker thread, and the reply comes back through the
 * overridden notifyListener to handleTaskList on the UI thread. The wait dialog is shown because
 * the constructor never calls setShowDialog.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.net.NetInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetFinishTaskInfoList extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupKey;
    private OnLoadFinishListener loadFinishListener;
    private int pageNo;
    /**
     * Passed unchanged to getGroupTaskInfo together with groupKey and pageNo; this class
     * interprets none of them.
     */
    private long timestamp;

    public GetFinishTaskInfoList(Activity context, OnLoadFinishListener listener, String groupKey, int pageNo, long timestamp) {
        super(context);
        this.loadFinishListener = listener;
        this.groupKey = groupKey;
        this.pageNo = pageNo;
        this.timestamp = timestamp;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26650, new Class[0], Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        return requestTaskList();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26649, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleTaskList((GroupTaskInfoList) result);
    }

    public GroupTaskInfoList requestTaskList() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26647, new Class[0], GroupTaskInfoList.class);
        if (patchProxyResult.isSupported) {
            return (GroupTaskInfoList) patchProxyResult.result;
        }
        return NetInterface.getInstance().getGroupTaskInfo(this.groupKey, this.pageNo, this.timestamp);
    }

    public void handleTaskList(GroupTaskInfoList groupTaskInfoList) {
        if (PatchProxy.proxy(new Object[]{groupTaskInfoList}, this, changeQuickRedirect, false, 26648, new Class[]{GroupTaskInfoList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener also receives null when the request threw, because
        // ProgressTask.doInBackground returns null in that case.
        if (this.loadFinishListener != null) {
            this.loadFinishListener.onLoadFinished("GetFinishTaskInfoList", groupTaskInfoList);
        }
    }
}
