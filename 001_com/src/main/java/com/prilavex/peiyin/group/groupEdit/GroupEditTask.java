/*
 * Runs one of two group requests in the background and hands the returned conversation to a
 * listener. The constructor used decides which request runs. After the bean constructor,
 * requestGroupEdit sends the bean's fields to createGroup. The id-and-type constructor leaves bean
 * null, so joinGroup is called instead. onPostExecute passes the result to the listener through
 * handleResult.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupEditTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the id-and-type constructor is used, and that null is what selects the join
     * request.
     */
    private GroupEditBean bean;
    private OnLoadFinishListener listener;
    private String groupId;
    private int groupType;


    public GroupEditTask(Context context, OnLoadFinishListener listener, GroupEditBean bean) {
        super(context);
        this.bean=bean;
        this.listener = listener;
    }

    public GroupEditTask(Context context, String groupId, int groupType,OnLoadFinishListener listener) {
        // Only this constructor passes the class's simple name to the base class; the bean
        // constructor passes only the context.
        super(context,GroupEditTask.class.getSimpleName());
        this.groupId = groupId;
        this.groupType = groupType;
        this.listener = listener;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24321, new Class[0], Object.class);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        return requestGroupEdit();
    }

    @Override
    public void onPostExecute(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24320, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires requestData to have produced a GroupImConversation or null.
        handleResult((GroupImConversation) result);
    }

    public GroupImConversation requestGroupEdit() throws Exception {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24318, new Class[0], GroupImConversation.class);
        if (patchResult.isSupported) {
            return (GroupImConversation) patchResult.result;
        }
        // groupId and groupType are read only on this path, and the bean's fields only on the
        // other.
        if (bean == null) {
            return NetInterface.getInstance().joinGroup(groupId, groupType);
        }


        return NetInterface.getInstance().
                createGroup(bean.id, bean.name, bean.info, bean.category_id, bean.tag_id, bean.notice);
    }

    public void handleResult(GroupImConversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 24319, new Class[]{GroupImConversation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the delete tasks, no result check is made here; the listener receives the
        // conversation exactly as it came back.
        if (null != listener) {
            listener.onLoadFinished(GroupEditTask.class.getSimpleName(), conversation);
        }
    }

}
