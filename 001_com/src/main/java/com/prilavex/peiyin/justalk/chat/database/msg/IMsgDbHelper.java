/*
 * Declares per-user message storage: listing a sender's messages around a creation time, deleting
 * selected or all messages, counting unread messages overall or per sender, and setting read state
 * for one conversation.
 */
package com.prilavex.peiyin.justalk.chat.database.msg;

import com.prilavex.peiyin.justalk.chat.data.MessageItem;

import java.util.List;

public interface IMsgDbHelper {
	List<MessageDb> getMessageList(int uid,int senderId,long createTime);
	boolean deleteSelectedMsgs(int uid,List<MessageItem> msgList);
	boolean deleteAllMsgs(int uid,int senderId);
	//获取用户未读消息总数
	int getUnreadMsgCount(int userId);
	//获取对方所有未读消息总数
	int getUnreadMsgCount(int userId, int senderId);
	//设置某人消息列表已读
	boolean setAllListReaded(int uid,int oppositeUserId,boolean readed);
}
