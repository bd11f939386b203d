/*
 * Runs the network request that changes the user's nickname in a group and passes the returned
 * GroupMember back to a listener. requestData delegates to fetchGroupMember, which sends the
 * groupId and nickName given at construction. The Object overload of notifyListener casts the
 * result and forwards it to the typed overload. That overload calls onLoadFinished with the id
 * "GroupMyNickNameChangeTask".
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;

import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupMyNickNameChangeTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupId;
    private String nickName;
    /**
     * May be null; the result is then dropped.
     */
    private OnLoadFinishListener listener;

    public GroupMyNickNameChangeTask(Context context, OnLoadFinishListener listener, String groupId, String nickName) {
        super(context);
        this.groupId = groupId;
        this.nickName = nickName;
        this.listener = listener;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24384, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        GroupMember groupMember = fetchGroupMember();
        return groupMember;
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24383, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result passes through the cast and is delivered as null. Any object that is not a
        // GroupMember would throw ClassCastException here.
        notifyListener((GroupMember) result);
    }

    public GroupMember fetchGroupMember() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24381, new Class[0], GroupMember.class);
        if (result.isSupported) {
            return (GroupMember) result.result;
        }
        // Uses the values fixed at construction, so editing the screen's field later does not
        // change this request.
        return NetInterface.getInstance().changeGroupNickName(this.groupId, this.nickName);
    }

    public void notifyListener(GroupMember group) {
        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 24382, new Class[]{GroupMember.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            this.listener.onLoadFinished("GroupMyNickNameChangeTask", group);
        }
    }
}
