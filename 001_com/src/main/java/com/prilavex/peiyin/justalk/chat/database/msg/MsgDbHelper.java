/*
 * Stores one-to-one chat messages and per-conversation summaries through xUtils DbUtils. Message
 * queries filter on the uid and tid columns and sort newest first by createTime; list queries then
 * reverse the page so callers get the oldest first. A summary row is rebuilt from a saved message
 * through MessageGroupDbFactory. Whenever a summary is read, its unread count is recomputed from
 * the MessageDb rows still marked unread. Methods return null, false or 0 when no DbUtils was
 * given, when arguments fail their checks, or when the database throws.
 */
package com.prilavex.peiyin.justalk.chat.database.msg;

import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.Collections;
import java.util.List;

/**
 * The chat tables: MessageDb rows per conversation (uid, tid) and one MessageGroupDb summary row per
 * conversation, keyed "<uid>t<tid>".
 */
public class MsgDbHelper implements IUserMsgDbHelper, IUserMsgGroupDbHelper {
	private static final String TAG = "MsgDbHelper";
	private DbUtils mDbUtils;

	public MsgDbHelper(DbUtils dbUtils) {
		mDbUtils = dbUtils;
	}

	/**
	 * The newest count messages of the conversation, returned oldest first.
	 */
	@Override
	public List<MessageDb> listMessageDbs(int uId, int tId, int count) {
		// A null result means bad arguments or a database error, not an empty conversation.
		if (mDbUtils == null || count <= 0) {
			CLog.e(TAG, "listMessageDbs,param error.");
			return null;
		}
		try {
			List<MessageDb> list = mDbUtils.findAll(Selector.from(MessageDb.class)
					.where("uid", "=", uId)
					.and("tid", "=", tId)
					.orderBy("createTime", true)
					.limit(count));
			if (list != null) {
				// With messages at times 1 to 5 and count 3, the query yields 5, 4, 3 and the
				// reverse gives 3, 4, 5.
				Collections.reverse(list);
			}
			return list;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The count messages before createTime (older history), other than the message fromId, returned
	 * oldest first.
	 */
	@Override
	public List<MessageDb> listMessageDbsByCondition(int uId, int tId, String fromId, int count, long createTime) {
		if (mDbUtils == null || count <= 0) {
			CLog.e(TAG, "listMessageDbsByCondition,param error.");
			return null;
		}
		try {
			Selector selector = Selector.from(MessageDb.class)
					.where("uid", "=", uId)
					.and("tid", "=", tId)
					.and("createTime", "<=", createTime);
			if (fromId != null) {
				selector.and("id", "!=", fromId);
			}
			List<MessageDb> list = mDbUtils.findAll(selector.orderBy("createTime", true).limit(count));
			if (list != null) {
				Collections.reverse(list);
			}
			return list;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The newest message of the conversation.
	 */
	@Override
	public MessageDb getMessageDb(int uId, int tId) {
		if (mDbUtils == null) {
			return null;
		}
		try {
			return mDbUtils.findFirst(Selector.from(MessageDb.class)
					.where("uid", "=", uId)
					.and("tid", "=", tId)
					.orderBy("createTime", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public MessageDb getMessageDbById(String id) {
		if (mDbUtils == null || id == null) {
			return null;
		}
		try {
			return mDbUtils.findById(MessageDb.class, id);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean saveMessageDb(MessageDb messageDb) {
		// The id is the key that findById and deleteById use, so a message without one is refused.
		if (mDbUtils == null || messageDb == null || messageDb.getId() == null) {
			CLog.e(TAG, "saveMessageDb,param error.");
			return false;
		}
		try {
			mDbUtils.saveOrUpdate(messageDb);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean setMessageState(String id, int state) {
		// The whole row is read, changed and written back. The result is false when no row has
		// this id or when the write fails.
		MessageDb messageDb = getMessageDbById(id);
		if (messageDb == null) {
			CLog.e(TAG, "setMessageState,no message:" + id);
			return false;
		}
		messageDb.setState(state);
		return saveMessageDb(messageDb);
	}

	@Override
	public boolean deleteMessageDbs(int uid, int peerUid) {
		if (mDbUtils == null) {
			return false;
		}
		try {
			// Removes only the conversation's messages; its summary row stays in the table.
			mDbUtils.delete(MessageDb.class, WhereBuilder.b("uid", "=", uid).and("tid", "=", peerUid));
			return true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean deleteMessageDb(String id) {
		if (mDbUtils == null || id == null) {
			return false;
		}
		try {
			mDbUtils.deleteById(MessageDb.class, id);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Creates or refreshes the conversation's summary row from this message.
	 */
	@Override
	public boolean saveMessageGroupDb(MessageDb messageDb) {
		if (mDbUtils == null || messageDb == null) {
			CLog.e(TAG, "saveMessageGroupDb,param error.");
			return false;
		}
		// The existing summary, or null when there is none, is handed to the factory together with
		// the new message.
		MessageGroupDb groupDb = MessageGroupDbFactory.copyUserMessageDb(
				getMessageGroupDb(messageDb.getSelfUid(), messageDb.getPeerUid()), messageDb);
		if (groupDb == null || groupDb.getId() == null) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdate(groupDb);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public int getUnReadCount(int uid, int peerUid) {
		if (mDbUtils == null) {
			return 0;
		}
		try {
			return (int) mDbUtils.count(Selector.from(MessageDb.class)
					.where("uid", "=", uid)
					.and("tid", "=", peerUid)
					.and("isReaded", "=", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public MessageGroupDb getMessageGroupDb(int uid, int tid) {
		if (mDbUtils == null) {
			return null;
		}
		try {
			// Summary ids join the two user ids with "t": uid 12 and tid 34 give "12t34". The
			// stored unread count is then replaced by a fresh count of unread messages.
			MessageGroupDb groupDb = mDbUtils.findById(MessageGroupDb.class, uid + "t" + tid);
			if (groupDb != null) {
				groupDb.setUnReadCount(getUnReadCount(uid, tid));
			}
			return groupDb;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}
}
