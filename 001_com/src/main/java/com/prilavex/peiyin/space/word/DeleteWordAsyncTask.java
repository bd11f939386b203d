/*
 * Deletes words, identified by a single id string, through NetInterface.delWords with toasts
 * turned off. Once the base task hands the result to onLoadFinished, the listener is told the
 * deletion succeeded.
 */
package com.prilavex.peiyin.space.word;

import android.content.Context;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.space.photo.OnAsyncTaskFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.view.CLog;

public class DeleteWordAsyncTask extends ProgressTask<com.prilavex.peiyin.model.Result>{
    private OnAsyncTaskFinishListener finishListener;
    /**
     * Log lines from this task appear under the tag "DeletePhotoAsyncTask".
     */
    private static final String TAG = "DeletePhotoAsyncTask";
    private String wordIds = "";

    protected DeleteWordAsyncTask(Context context, String wordIds, OnAsyncTaskFinishListener finishListener) {
        super(context);
        this.wordIds = wordIds;
        this.finishListener = finishListener;
        setShowToast(false);
    }

    @Override
    protected com.prilavex.peiyin.model.Result getData() throws Exception {
        CLog.d(TAG, "getData wordIds:" + wordIds);
        return NetInterface.getInstance().delWords(context, wordIds, 0);
    }
    
    @Override
    protected void onLoadFinished(com.prilavex.peiyin.model.Result t) {
        if(finishListener != null){
            // Listeners receive true and "deletePhotoTask", the same values DeletePhotoAsyncTask
            // sends, so the message alone does not tell the two tasks apart; the result itself is
            // not inspected.
            finishListener.OnTaskFinished(true, "deletePhotoTask");
        }
    }
}
