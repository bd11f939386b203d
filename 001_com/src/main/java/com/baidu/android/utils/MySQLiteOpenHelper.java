/*
 * Keeps one SQLite database file on external storage, optionally under a named subfolder, and
 * opens it lazily on request. getDatabase creates or upgrades the schema through the abstract
 * onCreate and onUpgrade callbacks in one transaction, then calls onOpen. The handle is cached in
 * a field shared with close; both methods are synchronized, and the initializing flag blocks close
 * while an open is in progress.
 */
package com.baidu.android.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * 自建数据库工具类
 */
public abstract class MySQLiteOpenHelper {

    private static final String TAG = MySQLiteOpenHelper.class.getSimpleName();

    private final String directoryName;
    private final String databaseName;
    private final int version;
    private final Context context;

    private SQLiteDatabase database = null;
    /**
     * True only while getDatabase runs its open sequence, including the callbacks.
     */
    private boolean initializing = false;

    /**
     * 创建一个MySQLiteOpenHelper对象
     * 
     * @param context 上下文
     * @param directoryName 数据库所在外部存储卡上的文件路径，以null参数传递表示不分配专用文件夹
     * @param databaseName 数据库文件名
     * @param version 数据库版本号
     */
    public MySQLiteOpenHelper(Context context, String directoryName, String databaseName, int version) {
        // Version 0 is reserved to mean a freshly created file in getDatabase, so the stored
        // version must start at 1.
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }
        if (TextUtils.isEmptyOrBlank(databaseName)) {
            throw new IllegalArgumentException("name must be not null or all blank");
        }
        this.context = context;
        this.directoryName = directoryName;
        this.databaseName = databaseName;
        this.version = version;
    }

    public synchronized void close() {
        // Only a close made on the same thread during getDatabase, for example from inside
        // onCreate, can see this flag set, since both methods hold the same lock.
        if (initializing) {
            throw new IllegalStateException("Closed during initialization");
        }
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * 获取数据库
     * 
     * @return 数据库{@link SQLiteDatabase}实例
     */
    public synchronized SQLiteDatabase getDatabase() {

        // A cached handle that is closed or read-only is not reused; a new one is opened and
        // replaces it on success.
        if (database != null && database.isOpen() && !database.isReadOnly()) {
            return database;
        }

        boolean success = false;
        SQLiteDatabase db = null;
        try {
            initializing = true;

            String sdcardStatus = Environment.getExternalStorageState();

            // When storage is not mounted nothing is opened, and the previously cached value,
            // possibly null, is returned.
            if (sdcardStatus.equals(Environment.MEDIA_MOUNTED)) {
                File rootDirectory = null;
                if (directoryName != null) {
                    rootDirectory = new File(Environment.getExternalStorageDirectory(), directoryName);
                } else {
                    rootDirectory = Environment.getExternalStorageDirectory();
                }

                if (rootDirectory != null) {
                    // When first-enter and no folder in designated location, may be return FALSE.
                    // So we should create the directory designated.
                    if (!rootDirectory.exists() || !rootDirectory.isDirectory()) {
                        // mkdirs may fail; the recheck below then leaves databaseFile null and the
                        // open is skipped.
                        rootDirectory.mkdirs();
                    }

                    File databaseFile = null;
                    if (rootDirectory.exists() && rootDirectory.isDirectory()) {
                        databaseFile = new File(rootDirectory, databaseName);
                    }

                    if (databaseFile != null) {
                        db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
                        int currentVersion = db.getVersion();
                        // Any mismatch calls onUpgrade, including a stored version higher than the
                        // requested one.
                        if (currentVersion != version) {
                            db.beginTransaction();
                            try {
                                if (currentVersion == 0) {
                                    onCreate(db);
                                } else {
                                    onUpgrade(db, currentVersion, version);
                                }
                                // If a callback throws, setVersion and setTransactionSuccessful
                                // are skipped, so endTransaction rolls back, the outer catch
                                // swallows the error, and the new handle is closed.
                                db.setVersion(version);
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                        onOpen(db);
                        success = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            initializing = false;
            // On success any older handle is closed before being replaced, so only one handle
            // stays cached; on failure the old handle is left untouched.
            if (success) {
                if (database != null) {
                    try {
                        database.close();
                    } catch (Exception e) {
                    }
                }
                database = db;
            } else {
                if (db != null) {
                    db.close();
                }
            }
        }
        return database;
    }

    /**
     * 创建时回调
     * 
     * @param db 数据库{@link SQLiteDatabase}实例
     */
    public abstract void onCreate(SQLiteDatabase db);

    /**
     * 升级时回调
     * 
     * @param db 数据库{@link SQLiteDatabase}实例
     * @param oldVersion 旧版本
     * @param newVersion 新版本
     */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * 打开时回调
     * 
     * @param db 数据库{@link SQLiteDatabase}实例
     */
    public void onOpen(SQLiteDatabase db) {
    }
}
