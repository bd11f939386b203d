/*
 * Stores request records (URL, URL parameters, header parameters, optional HTTP method) in the
 * SQLite table sdk_track_record and reads them back in batches, oldest first. Each method opens a
 * database from dbHelper, which is set once in the constructor, and closes it in its finally
 * block. Errors are logged and swallowed, so callers see null, 0 or no effect instead of an
 * exception. The methods fit an add, then query(size), then delete(ids of handled rows) cycle,
 * with deleteAll clearing the whole table.
 */
package com.belnelia.inner.logic.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnelia.inner.logic.utils.LangUtil;
import com.belnelia.inner.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SdkTrackRecordDao {
	
	Context context;
	a_2 dbHelper;
	public SdkTrackRecordDao(Context context){
		this.context = context;
		dbHelper = a_2.a(context);
	}
	
	/**
	 * Inserts the whole list in one transaction and stamps every row with the same dtt as
	 * create_date, ignoring each record's own createDate. If an insert throws,
	 * setTransactionSuccessful is skipped and endTransaction rolls back the entire batch. A null
	 * or empty list does nothing.
	 */
	public void add(List<SdkTrackRecord> list,long dtt){
		if(!LangUtil.isEmpty(list)){
			SQLiteDatabase db = null;
			try{
				db = dbHelper.getWritableDatabase();
				db.beginTransaction();
				for(SdkTrackRecord rec :list){
					ContentValues cv = new ContentValues();
					cv.put(SdkTrackRecord.TABLE_COLUMN_URL, rec.url);
					cv.put(SdkTrackRecord.TABLE_COLUMN_URL_PARAMS, rec.urlParams);
					cv.put(SdkTrackRecord.TABLE_COLUMN_HEAD_PARAMS, rec.headParams);
					cv.put(SdkTrackRecord.TABLE_COLUMN_CREATE_DATE, dtt);
					// A blank method leaves the http_method column unset for that row instead of
					// storing an empty string.
					if(!LangUtil.isBlank(rec.httpMethod)){
						cv.put(SdkTrackRecord.TABLE_COLUMN_HTTP_METHOD, rec.httpMethod);
					}
					db.insert(SdkTrackRecord.TABLE_NAMES, null, cv);
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				LogUtils.warn("查询数据库异常。",e);
			} finally{
				if(db !=null){
					// endTransaction has to run before close, or the open transaction would never
					// be committed or rolled back.
					db.endTransaction();;
					db.close();
				}
			}
		}
	}
	
	/**
	 * Builds a raw IN clause from the ids, for example ("3", "7") gives "id in (3,7)". A null or
	 * empty argument deletes nothing.
	 */
	public void delete(String ...ids){
		if(!LangUtil.isEmpty(ids)){
			SQLiteDatabase db = null;
			try{
				db = dbHelper.getWritableDatabase();
				db.delete(SdkTrackRecord.TABLE_NAMES, SdkTrackRecord.TABLE_COLUMN_ID+" in (" + LangUtil.join(LangUtil.array2List(ids), ",")+")", null);
			} catch (Exception e) {
				LogUtils.warn("查询数据库异常。",e);
			} finally{
				if(db !=null){
					db.close();
				}
			}
		}
	}
	
	/**
	 * Returns the number of rows removed, or 0 if the delete failed.
	 */
	public int deleteAll(){
		int deleteCount = 0;
		SQLiteDatabase db = null;
		try{
			db = dbHelper.getWritableDatabase();
			deleteCount = db.delete(SdkTrackRecord.TABLE_NAMES, null, null);
			                      LogUtils.verbose("deleteAll :　"+deleteCount);
		} catch (Exception e) {
			LogUtils.warn("查询数据库异常。",e);
			deleteCount = 0;
		} finally{
			if(db !=null){
				db.close();
			}
		}
		return deleteCount;
	}
	
	/**
	 * Returns at most size records in ascending create_date order, with the limit appended to the
	 * orderBy text. It returns null, never an empty list, when size is 0 or less, when no row
	 * matches, or when the read fails.
	 */
	public List<SdkTrackRecord> query(int size) {
		if(size<=0){
			return null;
		}
		List<SdkTrackRecord> results = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = dbHelper.getReadableDatabase();
			cursor = db.query(SdkTrackRecord.TABLE_NAMES, SdkTrackRecord.TABLE_COLUMNS, null, null, null, null, 
					SdkTrackRecord.TABLE_COLUMN_CREATE_DATE +" asc limit "+size);
			if(cursor.moveToFirst()){
				results = new ArrayList<SdkTrackRecord>();
				do{
					SdkTrackRecord rec = new SdkTrackRecord();
					// Cursor indexes follow the order of TABLE_COLUMNS, so both must change
					// together.
					rec.id = cursor.getLong(0);
					rec.url = cursor.getString(1);
					rec.urlParams = cursor.getString(2);
					rec.headParams = cursor.getString(3);
					rec.httpMethod = cursor.getString(4);
					rec.createDate = cursor.getLong(5);
					results.add(rec);
				}while(cursor.moveToNext());
			}
		} catch (Exception e) {
			LogUtils.warn("查询数据库异常。",e);
			results = null;
		} finally{
			if(cursor !=null){
				cursor.close();
			}
			if(db !=null){
				db.close();
			}
		}
		return results;
	}

	/**
	 * Holds the table and column names, plus the fields of one row.
	 */
	public static  class SdkTrackRecord{

		public static final String TABLE_NAMES =  "sdk_track_record";

		public static final String TABLE_COLUMN_ID =  "id";

		public static final String TABLE_COLUMN_URL =  "url";

		public static final String TABLE_COLUMN_URL_PARAMS =  "url_params";

		public static final String TABLE_COLUMN_HEAD_PARAMS =  "head_params";
		
		public static final String TABLE_COLUMN_HTTP_METHOD =  "http_method";

		public static final String TABLE_COLUMN_CREATE_DATE =  "create_date";
		
		public static final String[] TABLE_COLUMNS ={TABLE_COLUMN_ID,TABLE_COLUMN_URL,
			TABLE_COLUMN_URL_PARAMS,TABLE_COLUMN_HEAD_PARAMS,TABLE_COLUMN_HTTP_METHOD,TABLE_COLUMN_CREATE_DATE};



		public SdkTrackRecord() {
			super();
		}

		/**
		 * Leaves id and createDate at 0; only query fills them from stored rows.
		 */
		public SdkTrackRecord(String url, String urlParams, String headParams,String httpMethod) {
			super();
			this.url = url;
			this.urlParams = urlParams;
			this.headParams = headParams;
			this.httpMethod = httpMethod;
		}

		public long id;

		public String url;

		public String urlParams;

		public String headParams;

		public long createDate;
		
		public String httpMethod;

		@Override
		public String toString() {
			return "SdkTrackRecord [id=" + id + ", url=" + url + ", urlParams="
					+ urlParams + ", headParams=" + headParams + ", httpMethod="
					+ httpMethod + ", createDate=" + createDate + "]";
		}

	}

}
