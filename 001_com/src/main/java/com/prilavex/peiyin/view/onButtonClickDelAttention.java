package com.prilavex.peiyin.view;

/**
 * Callback of the unfollow confirmation; the confirm button hands back the user id.
 */
public interface onButtonClickDelAttention {
    void onDelAttention(int uid);

    void onCancel();
}
