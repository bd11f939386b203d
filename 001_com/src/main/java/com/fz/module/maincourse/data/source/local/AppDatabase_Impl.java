/*
 * Concrete Room database for the MainCourseTest and MainCourseLesson tables at schema version 2:
 * it creates, drops and validates both tables, sets up an invalidation tracker over them, and
 * hands out one lazily built DAO of each kind. createOpenHelper wraps a RoomOpenHelper delegate
 * into the SupportSQLiteOpenHelper that the configuration's factory builds, so the delegate's
 * callbacks run when SQLite creates, migrates or opens the file. onOpen stores the opened handle
 * in mDatabase before the tracker and the registered callbacks use it. Each DAO is built with this
 * database as its argument, and clearAllTables empties both tables in one transaction before
 * compacting the file.
 */
package com.fz.module.maincourse.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDao;
import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDao_Impl;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDao;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances; volatile so a DAO assigned inside the lock in the getters is seen
     * fully built by threads that read it without locking.
     */
    private volatile MainCourseLessonDao mainCourseLessonDao;

    private volatile MainCourseTestDao mainCourseTestDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views, so the tracker watches only
        // the two named tables and a write to either one notifies their observers.
        HashMap<String, String> hashMap = new HashMap(0);
        HashMap<String, Set<String>> hashSet = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashSet, "MainCourseTest",
                "MainCourseLesson");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is the schema version: RoomOpenHelper calls createAllTables and onCreate for a
        // new file, runs migrations and then onValidateSchema when it finds an older version, and
        // calls onOpen afterwards.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper
                .Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase SupportSQLiteDatabase) {
                // The nullable TEXT key columns and NOT NULL integer columns must match the
                // TableInfo expectations in onValidateSchema exactly, or a migrated database is
                // rejected.
                SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MainCourseTest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `main_course_id` TEXT, `unit_id` TEXT, `lesson_id` TEXT, `test_id` TEXT, `grasp_type` INTEGER NOT NULL, `test_type` INTEGER NOT NULL, `score` INTEGER NOT NULL)");
                SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MainCourseLesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `main_course_id` TEXT, `unit_id` TEXT, `lesson_id` TEXT, `video_watch_out` INTEGER NOT NULL, `test_complete` INTEGER NOT NULL, `video_position` INTEGER NOT NULL, `last_test_index` INTEGER NOT NULL, `video_progress` INTEGER NOT NULL, `video_position_max` INTEGER NOT NULL)");
                // room_master_table holds one row, id 42, with the schema's identity hash; the
                // value written here must equal the first hash passed to RoomOpenHelper below,
                // which is compared with it on each open.
                SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SupportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f60f310f7c833ba2ac06ea34a8ef51cd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase SupportSQLiteDatabase) {
                // Used when a version change is handled destructively: the tables are dropped
                // before callbacks hear onDestructiveMigration, and RoomOpenHelper then rebuilds
                // them with createAllTables.
                SupportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `MainCourseTest`");
                SupportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `MainCourseLesson`");
                // mCallbacks can be null, so each loop over it here and in onCreate and onOpen is
                // guarded.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.onDestructiveMigration(SupportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase SupportSQLiteDatabase) {
                // Runs after createAllTables for a new file, so callbacks can already write to
                // both tables.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.onCreate(SupportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase SupportSQLiteDatabase) {
                // Stored first, since the tracker set-up below and the callbacks both use this
                // handle.
                AppDatabase_Impl.this.mDatabase = SupportSQLiteDatabase;
                // the database's own initialisation, not this delegate's table creation
                AppDatabase_Impl.this.internalInitInvalidationTracker(SupportSQLiteDatabase);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.onOpen(SupportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase SupportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase SupportSQLiteDatabase) {
                // Removes Room's FTS content-sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(SupportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase SupportSQLiteDatabase) {
                // Expected shape of MainCourseTest: id is NOT NULL at primary-key position 1, the
                // five TEXT ids are nullable, the three INTEGER fields are NOT NULL, and there are
                // no foreign keys or indices.
                HashMap<String, TableInfo.Column> hashMap = new HashMap(9);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                hashMap.put("main_course_id", new TableInfo.Column("main_course_id", "TEXT", false, 0, null, 1));
                hashMap.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, 1));
                hashMap.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", false, 0, null, 1));
                hashMap.put("test_id", new TableInfo.Column("test_id", "TEXT", false, 0, null, 1));
                hashMap.put("grasp_type", new TableInfo.Column("grasp_type", "INTEGER", true, 0, null, 1));
                hashMap.put("test_type", new TableInfo.Column("test_type", "INTEGER", true, 0, null, 1));
                hashMap.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet(0);
                TableInfo tableInfo =
                        new TableInfo("MainCourseTest", hashMap, hashSet, hashSet2);
                // Reads the actual columns, foreign keys and indices from the open file; any
                // difference, such as a missing score column or a nullable grasp_type, fails
                // validation with both descriptions in the message.
                TableInfo tableInfo2 = TableInfo.read(SupportSQLiteDatabase, "MainCourseTest");
                if (!tableInfo.equals(tableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "MainCourseTest(com.fz.module.maincourse" +
                            ".data.source.local.db.mainCourseTest" +
                            ".MainCourseTestDb).\n" +
                            " Expected:\n" + tableInfo + "\n" + " Found:\n" + tableInfo2);
                }
                // The same check for MainCourseLesson with its eleven columns; it only runs when
                // MainCourseTest has passed.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap(11);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                hashMap2.put("main_course_id", new TableInfo.Column("main_course_id", "TEXT", false, 0, null, 1));
                hashMap2.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, 1));
                hashMap2.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", false, 0, null, 1));
                hashMap2.put("video_watch_out", new TableInfo.Column("video_watch_out", "INTEGER", true, 0, null, 1));
                hashMap2.put("test_complete", new TableInfo.Column("test_complete", "INTEGER", true, 0, null, 1));
                hashMap2.put("video_position", new TableInfo.Column("video_position", "INTEGER", true, 0, null, 1));
                hashMap2.put("last_test_index", new TableInfo.Column("last_test_index", "INTEGER", true, 0, null, 1));
                hashMap2.put("video_progress", new TableInfo.Column("video_progress", "INTEGER", true, 0, null, 1));
                hashMap2.put("video_position_max", new TableInfo.Column("video_position_max", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet(0);
                TableInfo tableInfo3 =
                        new TableInfo("MainCourseLesson", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfo4 =
                        TableInfo.read(SupportSQLiteDatabase, "MainCourseLesson");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "MainCourseLesson(com.fz.module.maincourse" +
                            ".data.source.local.db.mainCourseLesson.MainCourseLessonDb)" +
                            ".\n" + " Expected:\n" + tableInfo3 + "\n" + " Found:\n" + tableInfo4);
                }
                // Both tables matched, so the migrated schema is accepted.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f60f310f7c833ba2ac06ea34a8ef51cd",
                "a8a9350fee1285f02774a312a2fcf3f0");
        // Wraps the RoomOpenHelper as the SQLite callback; configuration.name is the file name,
        // and a null name gives an in-memory database in SupportSQLiteOpenHelper.
        SupportSQLiteOpenHelper.Configuration.Builder supportSQLiteOpenHelper =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        supportSQLiteOpenHelper.name(configuration.name);
        supportSQLiteOpenHelper.callback(openHelper);
        final SupportSQLiteOpenHelper.Configuration supportSQLiteOpenHelper1 =
                supportSQLiteOpenHelper.build();
        // The builder's factory picks the concrete helper, so the same delegate works with any
        // SupportSQLite implementation it supplies.
        return configuration.sqliteOpenHelperFactory.create(supportSQLiteOpenHelper1);
    }

    @Override
    public MainCourseLessonDao getMainCourseLessonDao() {
        // Lock-free fast path once the DAO exists; the second null check inside synchronized stops
        // two racing threads from each building one.
        if (mainCourseLessonDao != null)
            return mainCourseLessonDao;
        synchronized (this) {
            if (mainCourseLessonDao == null) {
                mainCourseLessonDao = new MainCourseLessonDao_Impl(this);
            }
            return mainCourseLessonDao;
        }
    }

    @Override
    public MainCourseTestDao getMainCourseTestDao() {
        // Same double-checked pattern as getMainCourseLessonDao, locking on the same database
        // object.
        if (mainCourseTestDao != null)
            return mainCourseTestDao;

        synchronized (this) {
            if (mainCourseTestDao == null) {
                mainCourseTestDao = new MainCourseTestDao_Impl(this);
            }
            return mainCourseTestDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is;
            // DELETE keeps SQLite's AUTOINCREMENT counters, so new ids continue past the old
            // maximum.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MainCourseTest`");
            _db.execSQL("DELETE FROM `MainCourseLesson`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even when a delete throws; if setTransactionSuccessful never
            // ran, the deletes roll back.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file; the returned cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open; otherwise it rebuilds the file to reclaim the freed
            // space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
