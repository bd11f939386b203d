/*
 * Common accessors for notification content, title and id, implemented by ImConversation and
 * NotifyContent.
 */
package com.prilavex.peiyin.im;

/**
 * 系统通知消息
 */
public interface INotifyMessage {
    String getContent();

    int getNotifyId();

    String getTitle();

    void setContent(String s);
}
