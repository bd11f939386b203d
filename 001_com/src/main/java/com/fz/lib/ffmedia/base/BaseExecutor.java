/*
 * Queues ffmpeg command lists on one background thread, so lists run one at a time in submission
 * order. Each list's progress, success or failure is posted to the main thread as a single float
 * that post decodes: below 0 means failure, above 1 means success, and anything else is progress.
 */
package com.fz.lib.ffmedia.base;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs ffmpeg commands one after another off the main thread and reports progress and the outcome
 * on the main thread.
 */
public class BaseExecutor {
    private static BaseExecutor instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized BaseExecutor getInstance() {
        if (instance == null) {
            instance = new BaseExecutor();
        }
        return instance;
    }

    public void execute(BaseCmd cmd, OnExecuteListener listener) {
        // A single command reports progress 1 and then success.
        executeAll(Collections.singletonList(cmd), listener);
    }

    /**
     * Stops at the first command that fails; progress is the share of commands done.
     */
    public void executeAll(final List<BaseCmd> cmds, final OnExecuteListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < cmds.size(); i++) {
                    // Blocks this worker until ffmpeg exits; any return code other than success
                    // ends the list.
                    int rc = FFmpeg.execute(cmds.get(i).args);
                    if (rc != Config.RETURN_CODE_SUCCESS) {
                        post(listener, -1);
                        return;
                    }
                    // Example with three commands: 0.33, 0.67, then 1.0, all delivered as
                    // onProgress.
                    post(listener, (i + 1f) / cmds.size());
                }
                // 2 is only a marker above 1 that means success; an empty list reaches it at once.
                post(listener, 2);
            }
        });
    }

    private void post(final OnExecuteListener listener, final float progress) {
        // Without a listener the commands still run; only the reports are dropped.
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progress < 0) {
                    listener.onFailure();
                } else if (progress > 1) {
                    listener.onSuccess();
                } else {
                    listener.onProgress(progress);
                }
            }
        });
    }

    public interface OnExecuteListener {
        /**
         * @param progress 0 to 1
         */
        void onProgress(float progress);

        void onSuccess();

        void onFailure();
    }
}
