/*
 * Loads the member list for a group id and a member key in the background and delivers it to an
 * OnLoadFinishListener. requestData calls fetchMembers, which asks NetInterface.getGroupMembers
 * for the list. notifyListener casts the loaded object back to a List of GroupMember and passes it
 * to deliverMembers. deliverMembers reports it under a fixed id string.
 */
package com.prilavex.peiyin.group.groupDetail;

import android.content.Context;

import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 拉取群成员列表
 */
public class GetGroupMenberTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OnLoadFinishListener listener;
    /**
     * Both are passed unchanged to NetInterface.getGroupMembers when the task runs.
     */
    private String groupId, memberKey;

    public GetGroupMenberTask(Context context, OnLoadFinishListener listener, String groupID, String key) {
        super(context, "GetGroupMenberTask");
        this.groupId = groupID;
        this.memberKey = key;
        this.listener = listener;
    }

    /**
     * Returns fetchMembers' list as a plain Object; any exception from the network call propagates
     * out of this method.
     */
    @Override
    public Object requestData() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24251, new Class[0],
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return fetchMembers();
    }

    @Override
    public void notifyListener(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24250, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // Relies on the loaded object being the list that fetchMembers returned.
        List<GroupMember> membersList = (List<GroupMember>) o;
        deliverMembers(membersList);
    }

    public List<GroupMember> fetchMembers() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24248, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List<GroupMember>) result.result;
        }
        return NetInterface.getInstance().getGroupMembers(groupId, memberKey);
    }

    public void deliverMembers(List<GroupMember> membersList) {
        if (PatchProxy.proxy(new Object[]{membersList}, this, changeQuickRedirect, false, 24249,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A null listener drops the list; otherwise it is reported under the literal id
        // "GetGroupMenberTask", the same string given to the superclass constructor.
        if (null != listener) {
            listener.onLoadFinished("GetGroupMenberTask", membersList);
        }
    }
}
