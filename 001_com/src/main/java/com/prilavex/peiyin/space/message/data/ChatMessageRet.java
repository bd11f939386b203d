/*
 * Serializable record of one chat message: its id, receiver, type, text content, send date and
 * sender account.
 */
package com.prilavex.peiyin.space.message.data;

import java.io.Serializable;

public class ChatMessageRet implements Serializable {
    private static final long serialVersionUID = 1L;
    public long msg_id;
    public String receiver_id;
    public int msg_type;
    public String msg_content;
    public long sender_date;
    public String sender_account;
}
