package com.prilavex.peiyin.justalk.chat.data;

/**
 * One row of the one-to-one chat list, as handed to IMsgDbHelper.deleteSelectedMsgs.
 */
public class MessageItem {
}
