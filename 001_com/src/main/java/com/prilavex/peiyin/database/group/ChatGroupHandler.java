/*
 * Stores group chats per account as ChatGroup rows in an xUtils database. A row is found in one of
 * three ways: by its id, by group_id plus account_name, or by taldelor_id plus account_name. Each
 * update loads the row, changes fields on the object, and writes the whole row back through
 * saveOrUpdateChatGroup. If no row is found, the update is dropped, and only updateChatGroup
 * reports this, by returning false. Errors and a null DbUtils give null, 0 or no action. Each
 * delete removes every row that its WhereBuilder matches.
 */
package com.prilavex.peiyin.database.group;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ChatGroupHandler implements IChatGroupHandler {
	private static final String TAG = "ChatGroupHandler";
	private DbUtils mDbUtils;

	public ChatGroupHandler(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
		// If creating the table fails, the error is only printed and the handler is still built.
		try {
			mDbUtils.createTableIfNotExist(ChatGroup.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	@Override
	public void saveOrUpdateChatGroup(ChatGroup chatGroup) {
		if (mDbUtils == null || chatGroup == null) {
			return;
		}
		try {
			mDbUtils.saveOrUpdate(chatGroup);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void saveOrUpdateChatGroupList(List<ChatGroup> list) {
		if (mDbUtils == null || list == null || list.isEmpty()) {
			return;
		}
		try {
			mDbUtils.saveOrUpdateAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int findChatGroupUnreadCount(String id) {
		ChatGroup chatGroup = findChatGroup(id);
		return chatGroup == null ? 0 : chatGroup.getMsgUnreadCount();
	}

	/**
	 * The gotyGroupId parameter is matched against the taldelor_id column.
	 */
	@Override
	public int findChatGroupUnreadCount(String gotyGroupId, String userId) {
		ChatGroup chatGroup = findChatGroupByGotyGroupId(gotyGroupId, userId);
		return chatGroup == null ? 0 : chatGroup.getMsgUnreadCount();
	}

	@Override
	public int getAllGroupUnreadCount(String userId) {
		// Adds up the account's rows through findChatGroupList. For example, groups with 3, 0 and
		// 4 unread give 7. A failed query gives 0.
		List<ChatGroup> list = findChatGroupList(userId);
		int count = 0;
		if (list != null) {
			for (ChatGroup chatGroup : list) {
				count += chatGroup.getMsgUnreadCount();
			}
		}
		return count;
	}

	@Override
	public void updateChatGroupUnreadCount(String id, int count) {
		// The stored count is replaced, not added to, so callers pass the new total, for example 0
		// once the group has been read.
		ChatGroup chatGroup = findChatGroup(id);
		if (chatGroup != null) {
			chatGroup.setMsgUnreadCount(count);
			saveOrUpdateChatGroup(chatGroup);
		}
	}

	@Override
	public void updateChatGroupNickName(String groupId, String userId, String nickName) {
		// These three updates find the row by group_id and account, while
		// updateChatGroupUnreadCount uses the row id.
		ChatGroup chatGroup = findChatGroupByGroupId(groupId, userId);
		if (chatGroup != null) {
			chatGroup.setNickName(nickName);
			saveOrUpdateChatGroup(chatGroup);
		}
	}

	@Override
	public void updateChatGroupLevelName(String groupId, String userId, String levelName) {
		ChatGroup chatGroup = findChatGroupByGroupId(groupId, userId);
		if (chatGroup != null) {
			chatGroup.setLevelName(levelName);
			saveOrUpdateChatGroup(chatGroup);
		}
	}

	@Override
	public void updateChatGroupInputText(String groupId, String userId, String inputText) {
		ChatGroup chatGroup = findChatGroupByGroupId(groupId, userId);
		if (chatGroup != null) {
			chatGroup.setPreInputText(inputText);
			saveOrUpdateChatGroup(chatGroup);
		}
	}

	@Override
	public void deleteChatGroup(String groupId, String userId) {
		// Removes the group for one account only. Rows with the same group_id under other accounts
		// stay.
		delete(WhereBuilder.b("group_id", "=", groupId).and("account_name", "=", userId));
	}

	@Override
	public void deleteChatGroup(String id) {
		delete(WhereBuilder.b("id", "=", id));
	}

	@Override
	public void clearChatGroup(String userId) {
		// Removes every group of the account, whatever their ids.
		delete(WhereBuilder.b("account_name", "=", userId));
	}

	private void delete(WhereBuilder where) {
		if (mDbUtils == null) {
			return;
		}
		try {
			mDbUtils.delete(ChatGroup.class, where);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public ChatGroup findChatGroup(String id) {
		return findFirst(Selector.from(ChatGroup.class).where("id", "=", id));
	}

	// Newest message first.
	@Override
	public List<ChatGroup> findChatGroupList(String userId) {
		if (mDbUtils == null) {
			return null;
		}
		try {
			// Returns null, not an empty list, when the database is missing or the query fails.
			return mDbUtils.findAll(Selector.from(ChatGroup.class).where("account_name", "=", userId).orderBy("lastest_msg_create_time", true));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public ChatGroup findChatGroupByGotyGroupId(String gotyGroupId, String userId) {
		return findFirst(Selector.from(ChatGroup.class).where("taldelor_id", "=", gotyGroupId).and("account_name", "=", userId));
	}

	@Override
	public ChatGroup findChatGroupByGroupId(String groupId, String userId) {
		return findFirst(Selector.from(ChatGroup.class).where("group_id", "=", groupId).and("account_name", "=", userId));
	}

	/**
	 * Returns the first matching row or null. Any further matches are ignored.
	 */
	private ChatGroup findFirst(Selector selector) {
		if (mDbUtils == null) {
			return null;
		}
		try {
			return mDbUtils.findFirst(selector);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean updateChatGroup(String userId, String gotyGroupId, int msgType, String msgContent, long msgCreateTime, int unreadCount, String msgUserId, String msgUserNickName) {
		// Finds the row by taldelor_id and account; the overload below uses the row id. Both go
		// through updateLastMessage.
		return updateLastMessage(findChatGroupByGotyGroupId(gotyGroupId, userId), msgType, msgContent, msgCreateTime, unreadCount, msgUserId, msgUserNickName);
	}

	@Override
	public boolean updateChatGroup(String id, int msgType, String msgContent, long msgCreateTime, int unreadCount, String msgUserId, String msgUserNickName) {
		return updateLastMessage(findChatGroup(id), msgType, msgContent, msgCreateTime, unreadCount, msgUserId, msgUserNickName);
	}

	// Shows the message as the group's latest one; false when the group is not stored.
	private boolean updateLastMessage(ChatGroup chatGroup, int msgType, String msgContent, long msgCreateTime, int unreadCount, String msgUserId, String msgUserNickName) {
		if (chatGroup == null) {
			return false;
		}
		// Overwrites all six latest-message fields. The unread count is set to the value passed,
		// not added to it: passing 5 for a group that had 2 leaves 5.
		chatGroup.setLastestMsgType(msgType);
		chatGroup.setLastestMsgContent(msgContent);
		chatGroup.setLastestMsgCreateTime(msgCreateTime);
		chatGroup.setMsgUnreadCount(unreadCount);
		chatGroup.setLastestMsgUserId(msgUserId);
		chatGroup.setLastestMsgUserNickName(msgUserNickName);
		// saveOrUpdateChatGroup only prints database errors, so true means the row was found, not
		// that the write succeeded.
		saveOrUpdateChatGroup(chatGroup);
		return true;
	}
}
