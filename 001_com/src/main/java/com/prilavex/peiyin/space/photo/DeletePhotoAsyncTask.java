/*
 * Sends a delete request for a string of photo ids through the shared NetInterface instance, with
 * toasts turned off. Once the base task hands the result to onLoadFinished, the listener is told
 * the deletion succeeded, with the message "deletePhotoTask".
 */
package com.prilavex.peiyin.space.photo;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.view.CLog;

public class DeletePhotoAsyncTask extends ProgressTask<com.prilavex.peiyin.model.Result>{
    private OnAsyncTaskFinishListener finishListener;
    private static final String TAG = "DeletePhotoAsyncTask";
    private String photoIds = "";

    protected DeletePhotoAsyncTask(Context context, String photoIds, OnAsyncTaskFinishListener finishListener) {
        super(context);
        this.photoIds = photoIds;
        this.finishListener = finishListener;
        // Toasts are turned off here in the constructor, so the listener callback is this task's
        // only visible outcome.
        setShowToast(false);
    }

    @Override
    protected com.prilavex.peiyin.model.Result getData() throws Exception {
        CLog.d(TAG, "getData photoIds:" + photoIds);
        return NetInterface.getInstance().deletePhoto(photoIds);
    }
    
    @Override
    protected void onLoadFinished(com.prilavex.peiyin.model.Result t) {
        if(finishListener != null){
            // The returned result is not inspected; true is passed whenever this callback runs.
            finishListener.OnTaskFinished(true, "deletePhotoTask");
        }
    }

}
