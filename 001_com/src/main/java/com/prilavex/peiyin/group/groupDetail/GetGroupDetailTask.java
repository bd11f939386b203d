/*
 * Loads one group's details by id in the background and hands them to an OnLoadFinishListener.
 * requestData fetches through NetInterface.getGroupById via fetchGroupDetail. notifyListener casts
 * the loaded object to GroupImConversation and forwards it through deliverDetail. No progress
 * dialog is shown for this load.
 */
package com.prilavex.peiyin.group.groupDetail;

import android.content.Context;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**拉取群详情
 */
public class GetGroupDetailTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OnLoadFinishListener listener;
    private String groupId;

    public GetGroupDetailTask(Context context, OnLoadFinishListener listener, String groupID) {
        super(context, "GetGroupDetailTask");
        // Id passed unchanged to NetInterface.getGroupById when the task runs.
        this.groupId = groupID;
        this.listener = listener;
        setShowDialog(false);
    }

    /**
     * Returns fetchGroupDetail's result as a plain Object; any exception from the network call
     * propagates out of this method.
     */
    @Override
    public Object requestData() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24247, new Class[0],
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return fetchGroupDetail();
    }

    @Override
    public void notifyListener(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24246, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // Relies on the loaded object being the GroupImConversation that fetchGroupDetail
        // returned.
        GroupImConversation detail = (GroupImConversation) o;
        deliverDetail(detail);
    }

    public GroupImConversation fetchGroupDetail() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24244, new Class[0],
                GroupImConversation.class);
        if (result.isSupported) {
            return (GroupImConversation) result.result;
        }
        GroupImConversation conversation = NetInterface.getInstance().getGroupById(groupId);
        return conversation;
    }

    public void deliverDetail(GroupImConversation detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 24245,
                new Class[]{GroupImConversation.class}, void.class).isSupported) {
            return;
        }
        // A null listener drops the result; otherwise the result is reported under the inherited
        // tag field.
        if (null != listener) {
            listener.onLoadFinished(tag, detail);
        }
    }
}
