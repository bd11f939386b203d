/*
 * Runs a task's runTask body between listener callbacks: onStart first, then onSuccess with the
 * result or onFailure with the caught error, so subclasses only supply runTask.
 */
package com.valbedor.facekey.other;

import java.util.concurrent.Callable;

public abstract class BaseTask implements Runnable, Callable {
    /**
     * Static, so one switch gates every task; when false, call skips runTask and reports onFailure
     * instead.
     */
    public static boolean runEnabled = true;
    public boolean resultFlag;
    protected TaskListener listener;

    public BaseTask(TaskListener listener) {
        this.listener = listener;
    }

    public abstract Object runTask() throws Exception;

    @Override
    public Object call() throws Exception {

        Object result = null;
        try {
            if (listener != null) {
                listener.onStart(this);
            }
            if (runEnabled)
                result = runTask();
            else
                listener.onFailure(this, runEnabled, resultFlag, null);
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFailure(this, runEnabled, resultFlag, e);
            }
            return null;
        }

        if (listener != null && runEnabled)
            listener.onSuccess(this, result);
        return result;
    }

    /**
     * Executors that take a Runnable land here; exceptions escaping call are only printed.
     */
    @Override
    public void run() {
        try {
            call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
