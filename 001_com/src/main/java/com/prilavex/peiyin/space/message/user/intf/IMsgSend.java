/*
 * Sending contract: register a send callback, then send a ChatMessage to get back an id string.
 */
package com.prilavex.peiyin.space.message.user.intf;

import com.prilavex.peiyin.database.message.ChatMessage;

public interface IMsgSend{
    public void setCallBack(ISendCallback callback);
    public String sendMessage(ChatMessage message);
}
