/*
 * Sends the group draft held in GroupTempBean through NetInterface.createGroup while a progress
 * dialog is shown, then hands the returned ChatGroup to the listener under the tag
 * "CreateGroupTask".
 */
package com.prilavex.peiyin.group.groupCreating;

import android.content.Context;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class CreateGroupTask extends ProgressTask<ChatGroup> {

    private GroupTempBean groupTempBean;
    private OnLoadFinishListener finishListener;


    public CreateGroupTask(Context context ,OnLoadFinishListener finishListener,GroupTempBean groupTempBean) {
        super(context,true);
        this.groupTempBean = groupTempBean;
        this.finishListener = finishListener;
        // The dialog text comes from a string resource, so the context must be non-null when the
        // task is built.
        setProgressDialog(context.getResources().getString(R.string.text_dlg_group_creating));
    }

    @Override
    protected ChatGroup getData() throws Exception {

        return NetInterface.getInstance().createGroup(groupTempBean);
    }

    @Override
    protected void onLoadFinished(ChatGroup t) {

        // A null listener is allowed, and the created group is then simply dropped.
        if(finishListener != null) {
            finishListener.OnLoadFinished("CreateGroupTask",t);
        }

    }
}
