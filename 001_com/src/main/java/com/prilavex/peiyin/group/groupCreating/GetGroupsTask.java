/*
 * Keeps a type id and a tag id for a group list request and reports a ChatGroup result to its
 * listener through notifyListener.
 */
package com.prilavex.peiyin.group.groupCreating;

import android.content.Context;

import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

/**
 * 获取组列表
 */
public class GetGroupsTask extends ProgressTask<ChatGroup> {

    private int typeId;

    private OnLoadFinishListener finishListener;

    private int tagId;


    /**
     * finishListener is stored here and notified with the result.
     */
    public GetGroupsTask(Context context,OnLoadFinishListener finishListener,int typeId,int tagId) {
        super(context);
        this.finishListener = finishListener;
        this.typeId = typeId;
        this.tagId = tagId;
    }

    @Override
    public ChatGroup requestData() throws Exception {
        return null;
    }

    @Override
    public void notifyListener(ChatGroup t) {
        if(finishListener != null) {
            // The listener gets an empty tag string, unlike the other tasks that pass their class
            // name.
            finishListener.onLoadFinished("",t);
        }
    }
}
