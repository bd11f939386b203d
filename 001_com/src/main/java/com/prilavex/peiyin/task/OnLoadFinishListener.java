/*
 * Receives a finished task's tag string and its result, which may be null.
 */
package com.prilavex.peiyin.task;

public interface OnLoadFinishListener {
    void onLoadFinished(String str, Object obj);
}
