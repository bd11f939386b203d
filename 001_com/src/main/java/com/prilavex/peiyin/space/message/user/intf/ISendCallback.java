/*
 * Reports a send result; MsgSend passes the message's creation time as param.
 */
package com.prilavex.peiyin.space.message.user.intf;

public interface ISendCallback{
    public void onSendCallback(boolean success, long param);
}
