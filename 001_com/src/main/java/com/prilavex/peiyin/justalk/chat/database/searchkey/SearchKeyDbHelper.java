/*
 * Keeps each user's recent search keywords in a table through the xUtils DbUtils handle passed in.
 * addNewKey saves or updates one row, then reads the user's keys newest first and deletes
 * everything past MAX_NUM, so the stored history stays at five. Every method rejects a missing
 * DbUtils or a user id of 0, logs database exceptions, and reports failure as false or null rather
 * than throwing.
 */
package com.prilavex.peiyin.justalk.chat.database.searchkey;

import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchKeyDbHelper implements ISearchKeyDbHelper{
	private static final String TAG = "SearchKeyDbHelper";
	/**
	 * When this handle is null, every method logs and returns its failure value.
	 */
	private DbUtils mDbUtils;
	public static final int MAX_NUM = 5;
	public SearchKeyDbHelper(DbUtils dbUtils){
		mDbUtils = dbUtils;
	}

	private boolean saveOrUpdateSearchKey(SearchKeyDb db){
		boolean result = false;
		// A non-null id is required because saveOrUpdate matches rows on it; SearchKeyFactory
		// builds the id from uid plus the trimmed key, so adding the same key again updates that
		// row and its createTime instead of adding a duplicate.
		if(mDbUtils != null&&db !=null&&db.id != null){
			try {
				mDbUtils.saveOrUpdate(db);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}else{
			CLog.e (TAG,"saveOrUpdateSearchKey,param error.");
		}
		return result;
	}
	
	public boolean addNewKey(SearchKeyDb db){
		boolean result = false;
		if(db == null){
			CLog.e(TAG, "addNewKey,param error.");
		}else{
			boolean ret = saveOrUpdateSearchKey(db);
			if(ret){
				CLog.d(TAG, "addNewKey,saveOrUpdateSearchKey ok.");
				//keep only the MAX_NUM most recent keys
				List<SearchKeyDb> dbs = getSearchKeyList(db.uid, 10);
				if(dbs!=null&&dbs.size()>MAX_NUM){
					for(int i=dbs.size()-1;i>=MAX_NUM;i--){
						deleteSearchKey(dbs.get(i));
					}
				}
				result = true;
			}
		}
		return result;
	}
	
	private boolean deleteSearchKey(SearchKeyDb db){
		boolean result = false;
		// A key with no id has no row to remove, so it counts as success.
		if(db == null||db.id == null){
			CLog.d(TAG, "deleteSearchKey,no searchKey");
			result = true;
		}else if(mDbUtils == null){
			CLog.e(TAG, "deleteSearchKey,param error.");
		}else if(db.uid == 0){
			CLog.e(TAG, "deleteSearchKey,uid error.");
		}else{
			CLog.d(TAG, "deleteSearchKey,searchKey:"+db);
			try {
				mDbUtils.delete(db);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public List<SearchKeyDb> getSearchKeyList(int uid,int count){
		List<SearchKeyDb> searchKeyList = null;
		// Null is returned for bad input, a count of zero or less, or any exception, so callers
		// must null-check, as addNewKey does.
		if(mDbUtils == null||uid == 0){
			CLog.e(TAG, "getSearchKeyList,userId:"+uid+",param error");
		}else if(count<=0){
			CLog.i(TAG, "getSearchKeyList,count below zero..");
		}else{
			CLog.d(TAG,"getSearchKeyList,userId:"+uid);
			CLog.d(TAG,"getSearchKeyList,count:"+count);
			try {
				// Empty keys are skipped, and orderBy with true sorts createTime descending, so
				// index 0 is the most recent search.
				searchKeyList = mDbUtils.findAll(Selector.from(SearchKeyDb.class)
					.where("uid", "=", uid)
					.and("key","!=","")
					.orderBy("createTime",true)
					.limit(count));
			}  catch (DbException e) {
				e.printStackTrace();
			} catch (Exception e){
				e.printStackTrace();
			}
			CLog.d(TAG,"getSearchKeyList,searchKeyList:"+searchKeyList);
		}
		return searchKeyList;
	}
	
	public void clearAllKeys(int uid){
		if(mDbUtils == null||uid == 0){
			CLog.e(TAG, "clearAllKeys,userId:"+uid+",param error");
		}else{
			try {
				// Unlike getSearchKeyList, this query has no key filter, so rows with empty keys
				// are deleted too.
				List<SearchKeyDb> searchKeyList = mDbUtils.findAll(Selector.from(SearchKeyDb.class)
					.where("uid", "=", uid));
				mDbUtils.deleteAll(searchKeyList);
			}  catch (DbException e) {
				e.printStackTrace();
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
