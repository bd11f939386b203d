package com.prilavex.peiyin.database.message;

/**
 * One message entry stored through IMessageItem.saveOrUpdateMessage.
 */
public class MessageItem {
}
