/*
 * Serializable unread counts for comments and supports, plus a system message that starts as a new
 * empty SystemMessage rather than null.
 */
package com.prilavex.peiyin.space.message.data;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 未读消息数目
 */
public class UnreadMessageCount implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;
    public SystemMessage msg_system = new SystemMessage();
    public int comments;
    public int supports;
}
