/*
 * Stores and queries ChatMessage rows through an xUtils DbUtils handle, with rows kept apart by
 * accountName. Each public method first checks the handle and its string or count arguments, and
 * returns null, false or 0 before touching the database if a check fails. Some reads run raw SQL
 * through execQuery, with values quoted by sqlEscapeString, and map the resulting Cursor with one
 * of two private helpers that also close it. The others build Selector or WhereBuilder conditions
 * for findAll, count and delete. Apart from findMessageListByCid, the reads, counts and
 * per-account or per-user deletes keep to rows whose cid is null, while the bulk updates and
 * clearAllMessage ignore cid.
 */
package com.prilavex.peiyin.database.message;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.text.TextUtils;

import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond the DbUtils handle, so every result comes straight from the table at call
 * time. A DbException is always caught, logged and turned into the method's failure value rather
 * than passed to the caller.
 */
public class ChatMessageHandler implements IChatMessageHandler {
	private static final String TAG = "ChatMessageHandler";
	/**
	 * Set by the constructor and replaced by setDbUtils. Every public method returns its failure
	 * value while this is null.
	 */
	private DbUtils mDbUtils;

	public ChatMessageHandler(DbUtils dbUtils) {
		super();
		this.mDbUtils = dbUtils;
		try {
			// Creates the ChatMessage table once, up front, so the raw SQL below can name it
			// directly. A DbException here is only printed, so construction never fails because of
			// it.
			mDbUtils.createTableIfNotExist(ChatMessage.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps every row of the cursor to a ChatMessage, with no filtering or de-duplication. A null
	 * or empty cursor gives an empty list, never null. The cursor is closed here whenever it is
	 * not null.
	 */
	private List<ChatMessage> getChatMessageListFromCursor(Cursor cursor){
		CLog.logVerbose(TAG, "getChatMessageListFromCursor");
		List<ChatMessage> messageList = new ArrayList<ChatMessage>();
		// Both the null check and the row count are tested before moveToFirst, so a null or empty
		// cursor skips the loop and goes straight to the close below.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				ChatMessage msg = new ChatMessage();
				msg.setId(cursor.getString(cursor.getColumnIndex("id")));
				msg.setAccountName(cursor.getString(cursor.getColumnIndex("accountName")));
				msg.setCreateTime(cursor.getLong(cursor.getColumnIndex("createTime")));
				msg.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
				msg.setType(cursor.getInt(cursor.getColumnIndex("type")));
				msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
				// Flags are stored as integers and only the value 1 counts as true. For example,
				// isReaded 1 gives true, while 0 or any other number gives false.
				if(cursor.getInt(cursor.getColumnIndex("isUpdate")) == 1)
					msg.setUpdate(true);
				else
					msg.setUpdate(false);
				if(cursor.getInt(cursor.getColumnIndex("isReceive")) == 1)
					msg.setReceive(true);
				else
					msg.setReceive(false);
				if(cursor.getInt(cursor.getColumnIndex("isReaded")) == 1)
					msg.setReaded(true);
				else
					msg.setReaded(false);
				msg.setState(cursor.getInt(cursor.getColumnIndex("state")));
				msg.setDataLen(cursor.getString(cursor.getColumnIndex("dataLen")));
				msg.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
				msg.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
				msg.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
				msg.setUserAvatarUrl(cursor.getString(cursor.getColumnIndex("userAvatarUrl")));
				msg.setUserType(cursor.getInt(cursor.getColumnIndex("userType")));
				msg.setCid(cursor.getString(cursor.getColumnIndex("cid")));
				msg.setTyid(cursor.getInt(cursor.getColumnIndex("tyid")));
				msg.setPicFileKey(cursor.getString(cursor.getColumnIndex("pic_file_key")));
				CLog.logVerbose(TAG, "getChatMessageListFromCursor msg:" + msg.toString());
				messageList.add(msg);
				cursor.moveToNext();
			}
		}
		// The cursor is closed only after every row has been copied into plain objects, so the
		// returned list stays usable after this point.
		if (cursor != null)
			cursor.close();
		return messageList;
	}
	
	/**
	 * Builds the conversation list for one account from rows that are each the newest message of a
	 * user. Returns null only for a null cursor; an empty cursor gives an empty list. The cursor
	 * is closed whenever it is not null.
	 */
	private List<ChatMessage> getLastedChatMessageList(Cursor cursor) throws DbException
	{
		CLog.logVerbose(TAG, "getLastedChatMessageList");
		// Unlike getChatMessageListFromCursor, a null cursor gives null here, and
		// findLastedMessageListByUserId passes that null on to its caller.
		if(cursor == null)
			return null;
		
		List<ChatMessage> lastedidlist = new ArrayList<ChatMessage>();
		try {
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				boolean isRepeatId = false;
				String id = cursor.getString(cursor.getColumnIndex("id"));
				// The scan is linear over the rows kept so far, so the cost grows with the square
				// of the row count. Because rows arrive newest first, the first row seen for an id
				// is the one that is kept.
				for(ChatMessage fm : lastedidlist)//根据id去重
				{
					if(fm.getId().equals(id))
						isRepeatId = true;
				}
				if(isRepeatId == false)
				{
					ChatMessage msg = new ChatMessage();
					msg.setId(id);
					msg.setAccountName(cursor.getString(cursor.getColumnIndex("accountName")));
					msg.setCreateTime(cursor.getLong(cursor.getColumnIndex("createTime")));
					msg.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
					msg.setType(cursor.getInt(cursor.getColumnIndex("type")));
					msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
					if(cursor.getInt(cursor.getColumnIndex("isUpdate")) == 1)
						msg.setUpdate(true);
					else
						msg.setUpdate(false);
					if(cursor.getInt(cursor.getColumnIndex("isReceive")) == 1)
						msg.setReceive(true);
					else
						msg.setReceive(false);
					if(cursor.getInt(cursor.getColumnIndex("isReaded")) == 1)
						msg.setReaded(true);
					else
						msg.setReaded(false);
					msg.setState(cursor.getInt(cursor.getColumnIndex("state")));
					msg.setDataLen(cursor.getString(cursor.getColumnIndex("dataLen")));
					msg.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
					msg.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					msg.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
					msg.setUserAvatarUrl(cursor.getString(cursor.getColumnIndex("userAvatarUrl")));
					msg.setUserType(cursor.getInt(cursor.getColumnIndex("userType")));
					// The outer join in the query does not itself filter on cid, so a row that has
					// a cid can match a user's newest time. This check drops such rows. cid, tyid
					// and picFileKey are never set here, so those fields keep whatever defaults
					// ChatMessage gives them.
					String group = cursor.getString(cursor.getColumnIndex("cid"));
					if(TextUtils.isEmpty(group))
						lastedidlist.add(msg);
				}	
				cursor.moveToNext();
			}
		}
		} finally {
			// The finally block closes the cursor even if a column read throws partway through the
			// loop.
			cursor.close();
		}
		return lastedidlist;
	}
	
	/**
	 * Only null and zero-length strings count as empty. A string of spaces passes this check and
	 * reaches the query as it is.
	 */
	private boolean isEmpty(String str)
	{
		if(str == null)
		{
			CLog.logVerbose(TAG, "isEmpty str == null");
			return true;
		}
		if(str.isEmpty())
		{
			CLog.logVerbose(TAG, "isEmpty str.isEmpty()");
			return true;
		}
		return false;
	}
	
	@Override
	public List<ChatMessage> findMessageListByUserId(String accountName,
			String userId, int count) {
		CLog.logVerbose(TAG, "findMessageListByUserId");
		if (mDbUtils == null) 
		{
			return null;
		}
		
		if (isEmpty(accountName)) 
		{
			return null;
		}
		
		if (isEmpty(userId)) 
		{
			return null;
		}
		// A zero or negative count returns null, the same value as the other guards, rather than
		// an empty list.
		if(count <= 0)
		{
			return null;
		}
		
		Cursor cursor = null;
		try {
			// The query returns the newest rows first and stops after count rows. For example,
			// count 20 gives at most the 20 most recent rows. Rows whose content is an empty
			// string are left out, and so are rows whose content is NULL, because a comparison
			// with NULL is never true in SQL.
			cursor = mDbUtils
			.execQuery("select * from ChatMessage where accountName ="
					+ DatabaseUtils.sqlEscapeString(accountName) + " and userId =" + DatabaseUtils.sqlEscapeString(userId)
					+ " and cid is null and content != '' order by createTime desc limit(" + count +")");
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "findMessageListByUserId DbException:" + e);
		}
		// If the query threw, cursor is still null here, so a database error gives an empty list
		// while a failed guard gives null.
		return getChatMessageListFromCursor(cursor);
	}
	
	@Override
	public List<ChatMessage> findMessageListByUserId(String accountName, String userId, int count, long startTime)
	{
		CLog.logVerbose(TAG, "findMessageListByUserId");
		if (mDbUtils == null) 
		{
			CLog.logVerbose(TAG, "findMessageListByUserId mDbUtils == null");
			return null;
		}
		
		if (isEmpty(accountName)) 
		{
			CLog.logVerbose(TAG, "findMessageListByUserId accountName is null");
			return null;
		}
		
		if (isEmpty(userId)) 
		{
			CLog.logVerbose(TAG, "findMessageListByUserId userId is null");
			return null;
		}
		if(count <= 0)
		{
			CLog.logVerbose(TAG, "findMessageListByUserId count <= 0");
			return null;
		}
		
		// Pages backwards in time: startTime must be positive, and only rows strictly older than
		// it are returned.
		if(startTime <= 0)
		{
			CLog.logVerbose(TAG, "findMessageListByUserId beforeTime <= 0");
			return null;
		}
		
		List<ChatMessage> messageList = null;
		try{
			Selector selector = Selector.from(ChatMessage.class);
			
			selector.where("accountName", "=", accountName);
			selector.and("userId", "=", userId);
			// The comparison is strict. With startTime 1000, rows at 999 and earlier are returned
			// and a row at exactly 1000 is not, so passing the oldest createTime already shown
			// fetches the next older page without repeating it.
			selector.and("createTime", "<", startTime);
			selector.and("content", "!=", "");
			// xUtils' WhereBuilder writes an = comparison against null as IS NULL, so this matches
			// the raw queries' "cid is null".
			selector.and("cid", "=", null);
			// The true argument sorts in descending order, newest first, and limit then caps the
			// page at count rows.
			selector.orderBy("createTime", true);
			selector.limit(count);
		
			messageList = mDbUtils
				.findAll(selector);
		} catch (DbException e) {
			CLog.logVerbose(TAG, "findMessageListByUserId DbException:" + e);
			e.printStackTrace();
		}
		return messageList;
	}
	
	@Override
	public List<ChatMessage> findMessageListByCid(String accountName,
			String cid) {
		CLog.logVerbose(TAG, "findMessageListByCid");
		if (mDbUtils == null) 
		{
			return null;
		}
		
		if (isEmpty(accountName)) 
		{
			return null;
		}
		
		// cid must be non-empty here, because this query matches rows that have a cid rather than
		// rows that lack one.
		if (isEmpty(cid)) 
		{
			return null;
		}
		
		Cursor cursor = null;
		try {
			// Sorted oldest first with no limit, so every matching non-empty message comes back in
			// chronological order.
			cursor = mDbUtils
			.execQuery("select * from ChatMessage where accountName ="
					+ DatabaseUtils.sqlEscapeString(accountName) + " and cid =" + DatabaseUtils.sqlEscapeString(cid)
					+ " and content != '' order by createTime asc");
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "findMessageListByCid DbException:" + e);
		}
		return getChatMessageListFromCursor(cursor);
	}

	/**
	 * The inner query finds the newest one-to-one createTime per userId, and the join keeps the rows that
	 * match it. Ties on that time give several rows, which getLastedChatMessageList then filters.
	 */
	@Override
	public List<ChatMessage> findLastedMessageListByUserId(String accountName) {
		CLog.logVerbose(TAG, "findLastedMessageListByUserId");
		if (mDbUtils == null) 
		{
			return null;
		}
		
		if (isEmpty(accountName)) 
		{
			return null;
		}
		
		List<ChatMessage> messageList = null;
		try {  
			// Ownership of the cursor passes to getLastedChatMessageList, which closes it.
			Cursor cursor = mDbUtils
					.execQuery("select ChatMessage.* from ChatMessage ,(select userId,max(createTime) as maxtime from ChatMessage where accountName="
							+ DatabaseUtils.sqlEscapeString(accountName)
							+ " and cid is null group by userId) a where ChatMessage.userId=a.userId and ChatMessage.createTime=a.maxtime order by ChatMessage.createTime desc");
			messageList = getLastedChatMessageList(cursor);
		} catch (DbException e) {
			CLog.logDebug(TAG, "findLastedMessageListByUserId DbException");
			e.printStackTrace();
		}catch(SQLiteCantOpenDatabaseException e){
			CLog.logDebug(TAG, "findLastedMessageListByUserId SQLiteCantOpenDatabaseException");
			e.printStackTrace();
		}
		return messageList;
	}

		
	@Override
	public boolean deleteChatMessageById(String messageId) {
		CLog.logVerbose(TAG, "deleteGroupMessageById");
		if(mDbUtils == null)
		{
			return false;
		}
		if (isEmpty(messageId)) 
		{
			return false;
		}
		
		try {
			// Deletes by primary key. A true result only means that no exception was thrown, not
			// that a row with that id existed.
			mDbUtils.deleteById(ChatMessage.class, messageId);
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "deleteGroupMessageById DbException:" + e);
			return false;
		}
		
		return true;
	}

	@Override
	public boolean deleteMessageList(String accountName) {
		CLog.logVerbose(TAG, "deleteMessageList");
		if(mDbUtils == null)
		{
			return false;
		}
		if (isEmpty(accountName)) 
		{
			return false;
		}
		
		try{
			// Removes only this account's rows whose cid is null. Rows that carry a cid are kept.
			mDbUtils.delete(ChatMessage.class,
					WhereBuilder.b("accountName", "=", accountName).and("cid", "=", null));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "deleteMessageList DbException:" + e);
			return false;
		}
		return true;
	}

	@Override
	public boolean deleteMessageListByType(String accountName,
			String userId) {
		CLog.logVerbose(TAG, "deleteMessageListByType");
		if(mDbUtils == null)
		{
			return false;
		}
		if (isEmpty(accountName)) 
		{
			return false;
		}
		
		if (isEmpty(userId)) 
		{
			return false;
		}
		
		try{
			// The same scope as deleteMessageList, narrowed to one userId.
			mDbUtils.delete(ChatMessage.class,
					WhereBuilder.b("accountName", "=", accountName).and("userId", "=", userId).and("cid", "=", null));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "deleteMessageListByType DbException:" + e);
			return false;
		}
		return true;
	}
	
	@Override
	public boolean saveOrUpdateMessage(ChatMessage message) {
		CLog.logVerbose(TAG, "saveOrUpdateMessage");
		if(mDbUtils == null)
			return false;
		if(message == null)
			return false;
		try {
			// xUtils inserts the row, or overwrites the row that already has the same id.
			mDbUtils.saveOrUpdate(message);
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "saveOrUpdateMessage DbException:" + e);
			return false;
		}
		return true;
	}
	
	@Override
	public boolean updateAllListUpdateState(String accountName,
			boolean isUpdate) {
		CLog.logVerbose(TAG, "updateAllListUpdateState");
		if(mDbUtils == null)
			return false;
		if(isEmpty(accountName))
		{
			return false;
		}
		
		try {
			// Writes the flag as 1 or 0, the values the cursor mapping reads back. It covers every
			// row of the account, whether or not the row has a cid.
			mDbUtils.execNonQuery("update " + "ChatMessage" + " set "
					+ "isUpdate" + " = " + (isUpdate?1:0)
					+ " where "
					+ "accountName" + "=" + DatabaseUtils.sqlEscapeString(accountName));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "updateAllListUpdateState DbException:" + e);
			return false;
		}
		return true;
	}
	
	@Override
	public boolean updateAllListUpdateStateByUserId(String accountName, String userId,
			boolean isUpdate) {
		CLog.logVerbose(TAG, "updateAllListUpdateStateByUserId");
		if(mDbUtils == null)
			return false;
		if(isEmpty(accountName))
		{
			return false;
		}
		
		if(isEmpty(userId))
		{
			return false;
		}
		
		try {
			mDbUtils.execNonQuery("update " + "ChatMessage" + " set "
					+ "isUpdate" + " = " + (isUpdate?1:0)
					+ " where "
					+ "accountName" + "=" + DatabaseUtils.sqlEscapeString(accountName)
					+ " and userId = " + DatabaseUtils.sqlEscapeString(userId));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "updateAllListUpdateStateByUserId DbException:" + e);
			return false;
		}
		return true;
	}
	
	@Override
	public boolean updateMessageListReadStateByUserId(String accountName, String userId,
			boolean isReaded) {
		CLog.logVerbose(TAG, "updateMessageListReadStateByUserId");
		if(mDbUtils == null)
			return false;
		if(isEmpty(accountName))
		{
			return false;
		}
		
		if(isEmpty(userId))
		{
			return false;
		}
		
		try {
			// Sets the read flag on every row of this user under the account, including rows that
			// carry a cid.
			mDbUtils.execNonQuery("update " + "ChatMessage" + " set "
					+ "isReaded" + " = '" + (isReaded?1:0) + "'"
					+ " where "
					+ "accountName" + "=" + DatabaseUtils.sqlEscapeString(accountName)
					+ " and userId = " + DatabaseUtils.sqlEscapeString(userId));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "updateMessageListReadStateByUserId DbException:" + e);
			return false;
		}
		return true;
	}
	
	@Override
	public boolean updateMessageReadStateById(String id, boolean isReaded) {
		CLog.logVerbose(TAG, "updateMessageReadStateById");
		if(mDbUtils == null)
			return false;
		if(isEmpty(id))
		{
			return false;
		}
		try {
			// Matches a single row by its id column.
			mDbUtils.execNonQuery("update " + "ChatMessage" + " set "
					+ "isReaded" + " = " + (isReaded?1:0)
					+ " where "
					+ "id" + "=" + DatabaseUtils.sqlEscapeString(id));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "updateMessageReadStateById DbException:" + e);
			return false;
		}
		return true;
	}

	@Override
	public long findMessageCount(String accountName) {
		CLog.logVerbose(TAG, "findMessageCount");
		if(mDbUtils == null)
			return 0;
		if(isEmpty(accountName))
		{
			return 0;
		}
		long count = 0;
		try {
			Selector selector = Selector.from(ChatMessage.class);
			selector.where("accountName", "=", accountName);
			selector.and("cid", "=", null);
			// Counts only rows whose cid is null. Because the guards and a DbException also give
			// 0, a result of 0 does not prove that the table holds no rows for the account.
			count = mDbUtils.count(selector);
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "findMessageCount DbException:" + e);
		}
		return count;
	}

	@Override
	public boolean updateMessageListSendState(String accountName, int oldState,
			int newState) {
		CLog.logVerbose(TAG, "updateMessageListSendState");
		if(mDbUtils == null)
			return false;
		if(isEmpty(accountName))
		{
			return false;
		}
		try {
			// Moves each of the account's rows from one state to another. For example, oldState 1
			// and newState 2 change only rows whose state is 1, and leave every other state as it
			// is.
			mDbUtils.execNonQuery("update " + "ChatMessage" + " set "
					+ "state" + " = '" + newState + "' where accountName = " + DatabaseUtils.sqlEscapeString(accountName) + " and state = '" + oldState + "'");
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "updateMessageListSendState DbException:" + e);
			return false;
		}
		return true;
	}

	@Override
	public boolean saveOrUpdateMessageList(List<ChatMessage> messageList) {
		CLog.logVerbose(TAG, "saveOrUpdateMessageList");
		if(mDbUtils == null)
			return false;
		// An empty list returns false, so false does not always mean that the database failed.
		if(messageList == null || messageList.isEmpty())
			return false;
		try{
			mDbUtils.saveOrUpdateAll(messageList);
		}catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public void updateUnreadMsgCount(String accountName, String userId,
			int unreadCount) {
		CLog.logVerbose(TAG, "updateUnreadMsgCount");
		if(mDbUtils == null)
			return;
		if(isEmpty(accountName))
		{
			return;
		}
		try {
			// userId is not checked by isEmpty. String.valueOf turns a null userId into the text
			// "null", which is then matched as a literal value instead of causing a throw.
			mDbUtils.execNonQuery("update " + "ChatMessage" + " set "
					+ "unreadCount" + " = '" + unreadCount + "' where accountName = " + DatabaseUtils.sqlEscapeString(accountName)
					+ " and userId = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "updateUnreadMsgCount DbException:" + e);
		}	
	}

	@Override
	public int findUnreadMsgCount(String accountName) {
		CLog.logVerbose(TAG, "findUnreadMsgCount");
		if(mDbUtils == null)
			return 0;
		if(isEmpty(accountName))
			return 0;
		List<ChatMessage> messageList = null;
		try {
			Selector selector = Selector.from(ChatMessage.class);
			selector.where("accountName", "=", accountName);
			selector.and("isReaded", "=", false);
			selector.and("cid", "=", null);
			// The count is found by loading every matching row and taking the list size, so the
			// cost grows with the number of unread messages.
			messageList = mDbUtils.findAll(selector);
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "findUnreadMsgCount DbException:" + e);
		}
		if(messageList == null)
			return 0;
		return messageList.size();
	}
	
	@Override
	public int findUnreadMsgCount(String accountName, String userId) {
		CLog.logVerbose(TAG, "findUnreadMsgCount");
		if(mDbUtils == null)
			return 0;
		if(isEmpty(accountName))
			return 0;
		List<ChatMessage> messageList = null;
		try {
			Selector selector = Selector.from(ChatMessage.class);
			selector.where("accountName", "=", accountName);
			selector.and("isReaded", "=", false);
			// userId is passed without an emptiness check, unlike accountName.
			selector.and("userId", "=", userId);
			selector.and("cid", "=", null);
			messageList = mDbUtils.findAll(selector);
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "findUnreadMsgCount DbException:" + e);
		}
		if(messageList == null)
			return 0;
		return messageList.size();
	}

	@Override
	public void updataUserMessageReaded(String userId) {
		CLog.logVerbose(TAG, "updataUserMessageReaded");
		if(mDbUtils == null)
			return;
		if(isEmpty(userId))
			return;
		try {
			// No accountName filter is applied, so the user's rows are marked read under every
			// account and for any cid.
			mDbUtils.execNonQuery("update " + "ChatMessage" + " set "
					+ "isReaded" + " = " + 1 + " where userId = " + DatabaseUtils.sqlEscapeString(userId));
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "updataUserMessageReaded DbException:" + e);
		}
	}

	@Override
	public void clearAllMessage() {
		if(mDbUtils == null)
		{
			CLog.logVerbose(TAG, "clearAllMessage mDbUtils == null");
			return;
		}
		try {
			// Deletes every row of every account, whatever its cid. Only a null handle is checked
			// first.
			mDbUtils.deleteAll(ChatMessage.class);
		} catch (DbException e) {
			e.printStackTrace();
			CLog.logVerbose(TAG, "clearAllMessage DbException:" + e);
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		// The new handle is used as it is: no table is created for it, and passing null makes
		// every method return its failure value.
		mDbUtils = dbUtils;
	}

}
