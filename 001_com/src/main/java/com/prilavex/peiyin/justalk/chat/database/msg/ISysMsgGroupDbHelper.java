/*
 * Declares saving and lookup of system message groups by group type and user, plus unread totals.
 */
package com.prilavex.peiyin.justalk.chat.database.msg;

public interface ISysMsgGroupDbHelper {
	boolean saveOrUpdateSysMsgGroup(MessageDb db);
	MessageGroupDb getSysMsgGroupDb(int groupTpe,int uid);
	int getAllUnreadSysMsgCount(int uid);
}
