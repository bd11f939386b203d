/*
 * Adds one group notice callback to all the chat click callbacks.
 */
package com.prilavex.peiyin.im.view;

import com.prilavex.peiyin.im.ImMessage;

public interface OnGroupChatListener extends OnChatClickListener {

    void onGroupNoticeClick(ImMessage message);

}
