/*
 * Declares the chat-message store used per logged-in account. It covers paged lookups by user or
 * conversation id, saving single messages or lists, deleting, changing read, send and update
 * state, and unread counts. The database handle is handed in through setDbUtils, and
 * clearAllMessage empties the message table.
 */
package com.prilavex.peiyin.database.message;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IChatMessageHandler {
	public void setDbUtils(DbUtils db);

	public List<ChatMessage> findMessageListByUserId(String accountName, String userId, int page);
	
	/**
	 * Overload that takes an offset-like count and a long page value instead of a single page
	 * number.
	 */
	public List<ChatMessage> findMessageListByUserId(String accountName, String userId, int oldNum, long pageNum);

	public List<ChatMessage> findLastedMessageListByUserId(String accountName);

	public List<ChatMessage> findMessageListByCid(String accountName, String cid);

	public boolean saveOrUpdateMessage(ChatMessage msg);

	public boolean saveOrUpdateMessageList(List<ChatMessage> mChatMessageList);

	public boolean deleteMessageList(String accountName);

	public boolean deleteMessageListByType(String accountName, String id);
	
	public boolean updateMessageListReadStateByUserId(String accountName, String userId, boolean isReaded);

    //标记用户消息已读
    public void updataUserMessageReaded(String accountName);

	public boolean updateMessageReadStateById(String accountName, boolean isReaded);

	/**
	 * Moves messages from one send state to another for the given account.
	 */
	public boolean updateMessageListSendState(String accountName, int fromState, int toState);
	
	public boolean updateAllListUpdateState(String accountName, boolean isNeedUpdate);
	
	public boolean updateAllListUpdateStateByUserId(String accountName, String userId, boolean isNeedUpdate);

	public boolean deleteChatMessageById(String id);

	public long findMessageCount(String accountName);

	public void updateUnreadMsgCount(String accountName, String userId, int count);

	public int findUnreadMsgCount(String accountName);

	public int findUnreadMsgCount(String accountName, String userId);
	
	/**
	 * 清除db messageList 表
	 */
    void clearAllMessage();
}
