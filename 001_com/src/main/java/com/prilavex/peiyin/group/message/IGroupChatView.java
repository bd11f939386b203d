/*
 * Empty view interface that GroupChatPresenter holds for its chat screen.
 */
package com.prilavex.peiyin.group.message;

public interface IGroupChatView {
}
