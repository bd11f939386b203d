/*
 * Callbacks that BaseTask.call fires: onStart before work, then onSuccess or onFailure with the
 * error.
 */
package com.valbedor.facekey.other;

public interface TaskListener {
    public void onStart(BaseTask baseTask);

    public void onSuccess(BaseTask baseTask, Object result);

    public void onFailure(BaseTask baseTask, boolean runEnabled, boolean resultFlag, Throwable e);

}
