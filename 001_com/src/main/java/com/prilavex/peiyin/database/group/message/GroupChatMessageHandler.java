/*
 * Stores and reads GroupChatMessage rows through an xUtils DbUtils handle, implementing
 * IGroupChatMessageHandler. The constructor creates the table if needed. Most public methods then
 * check the handle and their string arguments, returning false or null when these are missing, and
 * catch DbException by printing the stack trace and returning false, null or an empty list. Some
 * queries use the Selector and WhereBuilder helpers, others raw SQL strings whose string values
 * pass through escapeSql. Raw queries hand their Cursor to getGroupMessageListFromCursor, which
 * turns the rows into objects and closes the cursor.
 */
package com.prilavex.peiyin.database.group.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GroupChatMessageHandler implements IGroupChatMessageHandler {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Can be replaced through setDbUtils. The guarded methods treat null as no database and return
	 * false or null.
	 */
	private DbUtils mDbUtils;
	
	
	/**
	 * dbUtils must be non-null here, because createTableIfNotExist is called on it directly. A
	 * DbException from table creation is only logged, so construction still completes even when
	 * the table could not be created.
	 */
	public GroupChatMessageHandler(DbUtils dbUtils) {
		mDbUtils = dbUtils;
		try {
			mDbUtils.createTableIfNotExist(GroupChatMessage.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the cursor's rows into new GroupChatMessage objects in cursor order. A null or empty
	 * cursor gives an empty list, never null. The level column is not read, so level keeps its
	 * default.
	 */
	private List<GroupChatMessage> getGroupMessageListFromCursor(Cursor cursor, boolean findLast) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Byte(findLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18807, new Class[]{Cursor.class, boolean.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		
		List<GroupChatMessage> msgList = new ArrayList<GroupChatMessage>();
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				GroupChatMessage msg = new GroupChatMessage();
				// The id and group id are read first, because the duplicate check below needs the
				// group id before the rest of the row is worth reading.
				msg.setId(cursor.getString(cursor.getColumnIndex("id")));
				msg.setGytoGroupId(cursor.getString(cursor.getColumnIndex("gyto_group_id")));
				boolean exist =false;;
				// This check matters for the latest-per-group query. If two messages in group G
				// share the same maximum create_time, both join rows match, and the second G row
				// is dropped here. The check is a linear scan, so its cost grows with rows times
				// kept groups.
				if(findLast) {
					for(GroupChatMessage message : msgList){
						if(message.getGytoGroupId().equals(msg.getGytoGroupId())) {
							exist = true;
							break;
						}
					}
				}
				// only the first row of each group is kept
				if(exist) {
					cursor.moveToNext();
					continue;
				}
				
				msg.setAccountName(cursor.getString(cursor.getColumnIndex("account_name")));
				msg.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
				msg.setMsgId(cursor.getLong(cursor.getColumnIndex("msg_id")));
				msg.setMsgType(cursor.getInt(cursor.getColumnIndex("msg_type")));
				msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
				// Exactly 1 means received. Any other stored value, including 0, means sent.
				if(cursor.getInt(cursor.getColumnIndex("is_receive")) ==1 ) {
					msg.setReceive(true);
				}else {
					msg.setReceive(false);
				}
				msg.setState(cursor.getInt(cursor.getColumnIndex("state")));
				msg.setDataLen(cursor.getString(cursor.getColumnIndex("data_len")));
				msg.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
				msg.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
				msg.setLevelName(cursor.getString(cursor.getColumnIndex("level_name")));
				msg.setUserAvatarUrl(cursor.getString(cursor.getColumnIndex("user_avatar_url")));
				msg.setUserType(cursor.getInt(cursor.getColumnIndex("user_type")));
				msg.setIsReaded(cursor.getInt(cursor.getColumnIndex("is_readed")));
				msg.setTyid(cursor.getInt(cursor.getColumnIndex("tyid")));
				msg.setPicFileKey(cursor.getString(cursor.getColumnIndex("pic_file_key")));
				msg.setAvFileKey(cursor.getString(cursor.getColumnIndex("av_file_key")));
				msg.setAlbumFlag(cursor.getString(cursor.getColumnIndex("album_flag")));
				msgList.add(msg);
				cursor.moveToNext();
			}
		}
		// The cursor is closed here even when it had no rows, so every caller that passes one in
		// gives up ownership of it.
		if (cursor != null) {
			cursor.close();
		}
		return msgList;
	}
	
	/**
	 * Swaps the handle without creating the table, unlike the constructor. Passing null makes the
	 * guarded methods return false or null.
	 */
	@Override
	public void setDbUtils(DbUtils dbUtils) {
		mDbUtils = dbUtils;;
	}

	/**
	 * Writes all messages in one saveOrUpdateAll call. A null or empty list also returns false, so
	 * false does not always mean a database error.
	 */
	@Override
	public boolean saveOrUpdateGroupMessageList(List<GroupChatMessage> msgList) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{msgList}, this, changeQuickRedirect, false, 18804, new Class[]{List.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		if (mDbUtils == null) {
			return false;
		}
		if (msgList == null || msgList.isEmpty()) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdateAll(msgList);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Unlike the list version, this also catches SQLiteDiskIOException and IllegalStateException.
	 * Both are unchecked, so these runtime failures yield false instead of propagating to the
	 * caller.
	 */
	@Override
	public boolean saveOrUpdateGroupMessage(GroupChatMessage msg) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18805, new Class[]{GroupChatMessage.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (mDbUtils == null) {
			return false;
		}
		if (msg == null) {
			return false;
		}		
	
		try {
			mDbUtils.saveOrUpdate(msg);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}catch(SQLiteDiskIOException sqe){
//			磁盘io错误
			sqe.printStackTrace();
			return false;
		}catch(IllegalStateException e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Returns up to count newest messages of one group for one account, ordered by create_time
	 * descending. For example, count 20 gives the 20 latest messages with the newest at index 0.
	 * Bad arguments return null, while a failed query leaves cursor null and returns an empty
	 * list, so callers must handle both results.
	 */
	@Override
	public List<GroupChatMessage> findGroupMessageListByGruopId(String accountName, String gytoGroupId, int count) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{accountName, gytoGroupId, Integer.valueOf(count)}, this, changeQuickRedirect, false, 18806, new Class[]{String.class, String.class, int.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		if (mDbUtils == null) {
			return null;
		}
		if (isEmpty(accountName)) {
			return null;
		}
		if (isEmpty(gytoGroupId)) {
			return null;
		}
		if(count <= 0) {
			return null;
		}
		
		Cursor cursor = null;
		try {
			 // Both strings pass through escapeSql because they are pasted inside quotes; count is
			 // an int and needs no escaping.
			 cursor = mDbUtils.execQuery("confirmSelect * from GroupChatMessage where account_name ='"+escapeSql(accountName) +"' and gyto_group_id ='"+escapeSql(gytoGroupId)+"' order by create_time desc limit("+count+")");
		} catch (DbException e) {
			e.printStackTrace();
		}
		return getGroupMessageListFromCursor(cursor, false);
	}

	/**
	 * Pages back through history. lastMsgId is compared against create_time, so passing the
	 * create_time of the oldest message already shown returns up to Count strictly older messages.
	 * Zero or negative lastMsgId returns null, and a DbException also returns null here rather
	 * than an empty list.
	 */
	@Override
	public List<GroupChatMessage> findMoreGroupMessageListByGruopId(String accountName, String gytoGroupId, int Count, long lastMsgId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{accountName, gytoGroupId, new Integer(Count), new Long(lastMsgId)}, this, changeQuickRedirect, false, 18808, new Class[]{String.class, String.class, int.class, long.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		
		if (mDbUtils == null) {
			return null;
		}
		if (isEmpty(accountName)) {
			return null;
		}
		if (isEmpty(gytoGroupId)) {
			return null;
		}
		if(Count <= 0) {
			return null;
		}
		if (lastMsgId <= 0){
			return null;
		}
		
		List<GroupChatMessage> msgList = null;
		try {
			// orderBy with true sorts descending, so the first element is the newest of the older
			// messages.
			Selector selecter = Selector.from(GroupChatMessage.class).where("account_name", "=", accountName).and("gyto_group_id", "=", gytoGroupId).and("create_time", "<", Long.valueOf(lastMsgId)).orderBy("create_time", true).limit(Count);
			msgList = mDbUtils.findAll(selecter);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return msgList;
	}

	/**
	 * Returns one message per group for the account. The inner query finds each gyto_group_id's
	 * largest create_time, and the join keeps the rows that reach it, newest group first. For
	 * example, groups A (latest 500) and B (latest 900) give [B's message, A's message]. findLast
	 * true then drops tied rows.
	 */
	@Override
	public List<GroupChatMessage> findLastedGroupMessageListByGroupId(String accountName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{accountName}, this, changeQuickRedirect, false, 18809, new Class[]{String.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		
		if (mDbUtils == null) {
			return null;
		}
		if (isEmpty(accountName)) {
			return null;
		}
		String sql = "confirmSelect GroupChatMessage.* from GroupChatMessage ,(confirmSelect gyto_group_id,max(create_time) as maxtime from GroupChatMessage where account_name="+"'"+escapeSql(accountName)+"' "+"group by gyto_group_id) a where GroupChatMessage.gyto_group_id=a.gyto_group_id and GroupChatMessage.create_time=a.maxtime order by GroupChatMessage.create_time desc" ;
		Cursor cursor = null;
		try {
			cursor = mDbUtils.execQuery(sql);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return getGroupMessageListFromCursor(cursor, true);
	}

	/**
	 * Sets state on the row whose primary key is bestId. No row count is checked, so true means
	 * the statement ran, even if no row matched.
	 */
	@Override
	public boolean updateMessageListSendState(String bestId, int state) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bestId, Integer.valueOf(state)}, this, changeQuickRedirect, false, 18810, new Class[]{String.class, int.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(bestId)) {
			return false;
		}
		// state is an int, so it is concatenated directly; only the id needs escaping.
		String sql = "update GroupChatMessage set state = '" + state + "' where id="+"'" + escapeSql(bestId) + "'";
		try {
			mDbUtils.execNonQuery(sql);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;		
	}

	/**
	 * Deletes by the id primary key. True only means deleteById did not throw.
	 */
	@Override
	public boolean deleteGroupMessageById(String bestId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bestId}, this, changeQuickRedirect, false, 18812, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(bestId)) {
			return false;
		}
		try {
			mDbUtils.deleteById(GroupChatMessage.class, bestId);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}	
	}

	/**
	 * Removes every message of one group for one account. The two conditions are joined with AND,
	 * so rows of the same group stored under other account names remain.
	 */
	@Override
	public boolean deleteGroupMessageByGroupId(String accountName, String gytoGroupId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{accountName, gytoGroupId}, this, changeQuickRedirect, false, 18811, new Class[]{String.class, String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(accountName)) {
			return false;
		}
		if (isEmpty(gytoGroupId)) {
			return false;
		}
		
		try {
			WhereBuilder where = WhereBuilder.b("account_name", "=", accountName);
			where.and("gyto_group_id", "=", gytoGroupId);
			mDbUtils.delete(GroupChatMessage.class, where);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Marks one row read by writing 1 to is_readed, matching on the id primary key. As with the
	 * other raw updates, true does not confirm that a row matched.
	 */
	@Override
	public boolean updataGroupMessageReaded(String id) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 18815, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(id)) {
			return false;
		}
		String sql = "update GroupChatMessage set is_readed = 1 where  id = "+"'"+ escapeSql(id)+"'";
		try {
			mDbUtils.execNonQuery(sql);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}		
	}
	
	/**
	 * Looks up a message by msg_id and account and returns the first match, or null when none
	 * matches or the query fails. It is not declared in IGroupChatMessageHandler, so it needs the
	 * concrete type, and mDbUtils must be non-null before it is called.
	 */
	public GroupChatMessage findGroupChatMessage(String msgId, String accountName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{msgId, accountName}, this, changeQuickRedirect, false, 18816, new Class[]{String.class, String.class}, GroupChatMessage.class);
		if (result.isSupported) {
			return (GroupChatMessage) result.result;
		}
		
		
		GroupChatMessage msg = null;
		try {
			Selector selector = Selector.from(GroupChatMessage.class);
			selector.where("msg_id", "=", msgId);
			selector.and("account_name", "=", accountName);
			msg = (GroupChatMessage) mDbUtils.findFirst(selector);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return msg;
	}
	
	/**
	 * True for null or zero-length strings. Whitespace such as " " counts as non-empty.
	 */
	private boolean isEmpty(String bestString) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bestString}, this, changeQuickRedirect, false, 18813, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		if (bestString == null) {
			return true;
		}
		if (bestString.isEmpty()) {
			return true;
		}
		return false;
	}

	/** Escapes single quotes so the value can sit inside a quoted SQL literal. */
	private String escapeSql(String value) {
		// Doubles each single quote, so O'Neil becomes O''Neil, which SQL reads back as O'Neil
		// inside quotes. value must be non-null, and every caller runs isEmpty on it first.
		return value.replace("'", "''");
	}

	/**
	 * Only updates: it rewrites state, create_time and msg_id of the row with primary key id and
	 * never inserts. When no row matches, the table is unchanged and the method still returns
	 * true.
	 */
	@Override
	public boolean saveOrUpdateGroupMessage(String id, long msgId, long createTime, int state) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{id, new Long(msgId), new Long(createTime), new Integer(state)}, this, changeQuickRedirect, false, 18814, new Class[]{String.class, long.class, long.class, int.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		if (mDbUtils == null) {
			return false;
		}
		if (isEmpty(id)) {
			return false;
		}
		String sql = "update GroupChatMessage set state = '" + state + "', "
				+ "create_time = " +createTime+", "
				+"msg_id = "+msgId+" "
				+"where " + " id="+"'" + escapeSql(id) + "'";
		try {
			mDbUtils.execNonQuery(sql);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}	
	}
}
