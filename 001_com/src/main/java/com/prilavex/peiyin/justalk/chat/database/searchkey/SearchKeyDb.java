package com.prilavex.peiyin.justalk.chat.database.searchkey;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

/**
 * One search keyword of a user; the id joins the uid and the trimmed key (see SearchKeyFactory).
 */
@Table(name = "SearchKeyDb")
public class SearchKeyDb {
	@Column(column = "id")
	@Id
	@NotNull
	@Unique
	public String id;

	@Column(column = "uid")
	public int uid;

	@Column(column = "key")
	public String key;

	@Column(column = "createTime")
	public long createTime;

	@Override
	public String toString() {
		return "SearchKeyDb{id=" + id + ", uid=" + uid + ", key=" + key + ", createTime=" + createTime + "}";
	}
}
