/*
 * Requests the tag list for one category id through NetInterface.getGroupTagList and passes the
 * list, unchanged and uncached, to the listener tagged "GetGroupTagTask".
 */
package com.prilavex.peiyin.group.groupCreating;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

import java.util.List;

public class GetGroupTagTask extends ProgressTask<List<GroupType>> {

    private OnLoadFinishListener finishListener;

    private String id;

    /**
     * category_id is stored as id and sent to the request as given.
     */
    public GetGroupTagTask(Context context, OnLoadFinishListener finishListener, String category_id) {
        super(context, false);

        this.finishListener = finishListener;

        this.id = category_id;
    }

    @Override
    protected List<GroupType> getData() throws Exception {

        List<GroupType> groupTypes = null;

            groupTypes  = NetInterface.getInstance().getGroupTagList(id);

        return groupTypes;
    }

    @Override
    protected void onLoadFinished(List<GroupType> result) {

        if (finishListener != null) {

            // The tag lets a listener shared by several tasks tell this result apart from theirs.
            finishListener.OnLoadFinished("GetGroupTagTask", result);

        }
    }
}
