/*
 * Builds a search keyword record for a user, stamped with the current time, for SearchKeyDbHelper
 * to store.
 */
package com.prilavex.peiyin.justalk.chat.database.searchkey;

import com.prilavex.peiyin.view.CLog;

public class SearchKeyFactory {
	private static final String TAG = "SearchKeyFactory";
	public static SearchKeyDb createSearchKeyDb(int uid,String key){
		SearchKeyDb db = null;
		// A null or empty key or a uid of 0 yields null.
		if(key == null||key.length()<=0||uid==0){
			CLog.e(TAG,"createSearchKeyDb,param error.");
		}else{
			 db = new SearchKeyDb();
			 db.createTime = System.currentTimeMillis();
			 // Example: uid 12 and key " cat " give id "12cat", while key keeps its spaces.
			 db.id = uid + key.trim();
			 db.key = key;
			 db.uid = uid;
			 CLog.d(TAG, "createSearchKeyDb,searchKeyDb:"+db);
		}
		return db;
	}
}
