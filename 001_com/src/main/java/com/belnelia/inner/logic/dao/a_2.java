/*
 * SQLiteOpenHelper singleton for the belnelia_sdk_track.db database, version 1. Its onCreate
 * builds the track-record table from SdkTrackRecordDao.SdkTrackRecord's column names: an
 * autoincrement id, the url, url params, header params, the http method, and a creation time
 * stored as an integer.
 */
package com.belnelia.inner.logic.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ad SDK's database, holding the sdk_track_record queue of tracking requests that
 * SdkTrackRecordDao reads and writes. One helper per process (a).
 */
public class a_2 extends SQLiteOpenHelper {
    private static final String DB_NAME = "belnelia_sdk_track.db";
    private static final int DB_VERSION = 1;
    private static a_2 instance;

    private a_2(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized lazy getter: the first call builds the helper from the application context, so
     * a passed Activity is not held, and later calls return that same instance.
     */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement from failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SdkTrackRecordDao.SdkTrackRecord.TABLE_NAMES + " ("
                + SdkTrackRecordDao.SdkTrackRecord.TABLE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + SdkTrackRecordDao.SdkTrackRecord.TABLE_COLUMN_URL + " TEXT, "
                + SdkTrackRecordDao.SdkTrackRecord.TABLE_COLUMN_URL_PARAMS + " TEXT, "
                + SdkTrackRecordDao.SdkTrackRecord.TABLE_COLUMN_HEAD_PARAMS + " TEXT, "
                + SdkTrackRecordDao.SdkTrackRecord.TABLE_COLUMN_HTTP_METHOD + " TEXT, "
                + SdkTrackRecordDao.SdkTrackRecord.TABLE_COLUMN_CREATE_DATE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
