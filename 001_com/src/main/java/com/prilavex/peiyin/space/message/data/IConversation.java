/*
 * Serializable read-only view of a conversation: name, avatar URL, content, time, unread count,
 * id, status, type and medal.
 */
package com.prilavex.peiyin.space.message.data;

import java.io.Serializable;

/**
 * 消息内容
 */
public interface IConversation extends Serializable {

    String getName();

    String getHeadUrl();

    String getContent();

    long getTime();

    int getUnReadCount();

    String getId();

    int getStatus();

    int getMsgType();

    int getMedal();
}
