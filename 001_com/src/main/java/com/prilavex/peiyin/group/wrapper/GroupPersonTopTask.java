/*
 * Loads a group's member ranking for one rank type over the network and passes it to a listener.
 * requestData calls fetchTopInfo, which queries NetInterface with the stored groupId and rankType.
 * notifyListener casts the object it receives and passes it to deliverResult, which calls the
 * listener. Every method first checks the PatchProxy hook, and a supported patch result replaces
 * that method's body.
 */
package com.prilavex.peiyin.group.wrapper;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupPersonTopTask extends ProgressTask {
    /**
     * Every PatchProxy call in this class reads this one static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnLoadFinishListener loadListener;
    private int rankType;
    private String groupId;

    /**
     * groupId and rankType go unchanged into the network query; loadListener may be null, in which
     * case the result is dropped.
     */
    public GroupPersonTopTask(Context context, OnLoadFinishListener loadListener, String groupId, int rankType) {
        super(context, false);
        this.loadListener = loadListener;
        this.rankType = rankType;
        this.groupId = groupId;
    }

    @Override
    public Object requestData() throws Exception {
        // When a patch supports this method, its result is returned and no network fetch happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24643, new Class[0],
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return fetchTopInfo();
    }

    @Override
    public void notifyListener(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24642, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // The cast assumes o is a GroupPersonTopInfo, as fetchTopInfo returns; a non-null object
        // of another type throws ClassCastException, while null passes through.
        deliverResult((GroupPersonTopInfo) o);
    }

    public GroupPersonTopInfo fetchTopInfo() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24640, new Class[0],
                GroupPersonTopInfo.class);
        if (result.isSupported) {
            return (GroupPersonTopInfo) result.result;
        }
        return NetInterface.getInstance().getGroupPersonTop(groupId, rankType);
    }

    public void deliverResult(GroupPersonTopInfo groupPersonTopInfo) {
        if (PatchProxy.proxy(new Object[]{groupPersonTopInfo}, this, changeQuickRedirect, false, 24641,
                new Class[]{GroupPersonTopInfo.class}, void.class).isSupported) {
            return;
        }
        // The fixed string identifies this task to the listener, which also receives the result.
        if (loadListener != null)
            loadListener.onLoadFinished("GroupPersonTopTask", groupPersonTopInfo);
    }
}
