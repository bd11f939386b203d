package com.prilavex.peiyin.view;

/**
 * Callback of the unfollow confirmation; confirm hands back the user id.
 */
public interface AttentionCallback {
    void onConfirm(int uid);

    void onCancel();
}
