package com.prilavex.peiyin.task;

/**
 * Told when a task has loaded its data; key names the request.
 */
public interface LoadListener {
    void OnLoadFinished(String key, Object data);
}
