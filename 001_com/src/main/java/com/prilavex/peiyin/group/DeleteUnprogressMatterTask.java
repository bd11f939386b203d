/*
 * Sends the caller's matter id string to the server's delete call and passes the returned Result
 * to the listener, tagged with this task's name.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class DeleteUnprogressMatterTask extends ProgressTask<Result> {
    private OnLoadFinishListener finishListener;
    private String matterIds;
    protected DeleteUnprogressMatterTask(Context context,OnLoadFinishListener finishListener,String matterIds) {
        super(context, "DeleteUnprogressMatterTask");
        this.finishListener=finishListener;
        this.matterIds=matterIds;
    }

    @Override
    protected Result getData() throws Exception {
        // matterIds is passed through unchanged, so the caller must supply it in whatever format
        // the server call accepts.
        return NetInterface.getInstance().deleteUnprogressMatter(matterIds);
    }

    @Override
    protected void onLoadFinished(Result result) {
        // With a null listener, the result is dropped without notice.
        if(finishListener!=null){
            finishListener.OnLoadFinished(taskName,result);
        }
    }
}
