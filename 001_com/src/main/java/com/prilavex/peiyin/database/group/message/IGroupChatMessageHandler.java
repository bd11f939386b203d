/*
 * Declares the group chat message storage operations that GroupChatMessageHandler implements over
 * an xUtils DbUtils handle, which setDbUtils can swap.
 */
package com.prilavex.peiyin.database.group.message;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IGroupChatMessageHandler {
	
	public void setDbUtils(DbUtils dbutils);
	
	public boolean saveOrUpdateGroupMessageList(List<GroupChatMessage> msgList);
	
	public boolean saveOrUpdateGroupMessage(GroupChatMessage msg);
	
	public List<GroupChatMessage> findGroupMessageListByGruopId(String accountName, String gytoGroupId, int count);
	
	/**
	 * The implementation compares lastMsgId with create_time and returns older messages, newest
	 * first.
	 */
	public List<GroupChatMessage> findMoreGroupMessageListByGruopId(String accountName, String gytoGroupId, int Count, long lastMsgId);
	
	public List<GroupChatMessage> findLastedGroupMessageListByGroupId(String accountName);
	
	public boolean updateMessageListSendState(String bestId, int state);
	
	public boolean deleteGroupMessageById(String bestId);
	
	public boolean deleteGroupMessageByGroupId(String accountName, String gytoGroupId);
	
	public boolean updataGroupMessageReaded(String id);
	
	/**
	 * The implementation only updates state, create_time and msg_id of an existing row.
	 */
	public boolean saveOrUpdateGroupMessage(String id, long msgId, long createTime, int state ) ;
}
