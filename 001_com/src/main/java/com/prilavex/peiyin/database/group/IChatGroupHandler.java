/*
 * Declares the storage operations for locally kept group conversations. setDbUtils hands in the
 * database; the other methods save, count, update, look up or delete ChatGroup rows. Most lookups
 * and deletes come in two forms, one keyed by the local id and one by a group id paired with the
 * account name. updateChatGroup records the latest message of a group together with its unread
 * count and returns whether the row was written.
 */
package com.prilavex.peiyin.database.group;

import com.lidroid.xutils.DbUtils;

import java.util.List;

/**
 * Storage of the group conversations. id is the local key (account name + taldelor id),
 * gotyGroupId the taldelor id, userId the account name.
 */
public interface IChatGroupHandler {
	public void setDbUtils(DbUtils dbUtils);
	public void saveOrUpdateChatGroup(ChatGroup chatGroup);
	public void saveOrUpdateChatGroupList(List<ChatGroup> list);
	public int findChatGroupUnreadCount(String id);
	public int findChatGroupUnreadCount(String gotyGroupId, String userId);
	/**
	 * Sums the unread counts of all the account's groups.
	 */
	public int getAllGroupUnreadCount(String userId);
	public void updateChatGroupUnreadCount(String id, int count);
	public void updateChatGroupNickName(String groupId, String userId, String nickName);
	public void updateChatGroupLevelName(String groupId, String userId, String levelName);
	public void updateChatGroupInputText(String groupId, String userId, String inputText);
	public void deleteChatGroup(String groupId, String userId);
	public void deleteChatGroup(String id);
	public ChatGroup findChatGroup(String id);
	public List<ChatGroup> findChatGroupList(String userId);
	public void clearChatGroup(String userId);
	public ChatGroup findChatGroupByGotyGroupId(String gotyGroupId, String userId);
	public ChatGroup findChatGroupByGroupId(String groupId, String userId);
	/**
	 * Takes the account and the group id separately, while the overload below takes the combined
	 * local id.
	 */
	public boolean updateChatGroup(String userId, String gotyGroupId, int msgType, String msgContent, long msgCreateTime, int unreadCount, String msgUserId, String msgUserNickName);
	public boolean updateChatGroup(String id, int msgType, String msgContent, long msgCreateTime, int unreadCount, String msgUserId, String msgUserNickName);
}
