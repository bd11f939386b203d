/*
 * Contract for saving a MessageItem through an injected DbUtils handle.
 */
package com.prilavex.peiyin.database.message;

import com.lidroid.xutils.DbUtils;

public interface IMessageItem {

	public void setDbUtils(DbUtils db);

	// 更新或插入一项
	public boolean saveOrUpdateMessage(MessageItem item);

}
