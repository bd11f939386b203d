/*
 * Declares per-user search keyword storage: add a key, list a bounded number, clear all.
 */
package com.prilavex.peiyin.justalk.chat.database.searchkey;

import java.util.List;

public interface ISearchKeyDbHelper {
	boolean addNewKey(SearchKeyDb db);
	List<SearchKeyDb> getSearchKeyList(int uid,int maxsize);
	void clearAllKeys(int uid);
}
