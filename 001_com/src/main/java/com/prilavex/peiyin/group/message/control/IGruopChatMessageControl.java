/*
 * Callback reporting whether a send succeeded, with a long database id.
 */
package com.prilavex.peiyin.group.message.control;

public interface IGruopChatMessageControl {
    void onSendCallBack(boolean isSuccess, long dbId);
}
