package com.prilavex.peiyin.util;

/**
 * Told when a task has succeeded, with its result.
 */
public interface IResuleSuccess {
    void onSuccess(Object result);
}
