/*
 * Implements AppDatabase for a single UnitPractice table. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops, opens and validates that schema, then passes it to the configured
 * SQLite helper factory. createInvalidationTracker watches the same table, clearAllTables empties
 * it, and getUnitPracticeDao lazily builds the one DAO bound to this database.
 */
package com.fz.module.syncpractice.data.source.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDao;
import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the shape Room generates it. The schema written in the
 * delegate must match the columns checked during validation, or opening the database fails.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The field is volatile so that the unlocked read in getUnitPracticeDao sees a DAO fully built
     * by another thread.
     */
    private volatile UnitPracticeDao _unitPracticeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The two strings after the delegate are the
        // identity hash and the legacy hash, which RoomOpenHelper checks against the hash stored
        // in the database when it opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the database is first created. AUTOINCREMENT on the primary key
                // lets SQLite assign the id of a row inserted with a null id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UnitPractice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `book_id` TEXT, `unit_id` TEXT, `last_lesson_id` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Storing the identity hash lets later opens detect a schema mismatch, so this
                // value must equal the hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1a0e9f7d1b3a6e4f2c8d0b9a7e6f51')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `UnitPractice`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored and invalidation tracking starts before the
                // registered callbacks run, so those callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops the triggers Room keeps for full-text tables before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // id is INTEGER, NOT NULL and at primary key position 1; the four TEXT columns are
                // nullable and not part of the key.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("book_id", new TableInfo.Column("book_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("last_lesson_id", new TableInfo.Column("last_lesson_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("UnitPractice", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "UnitPractice");
                // Any difference in columns, types, nullability, key, foreign keys or indexes
                // fails validation, and the message shows both schemas. So changing the
                // UnitPracticeDb columns without updating this schema stops the database from
                // opening.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "UnitPractice(com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDb).\n"
                            + " Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5c1a0e9f7d1b3a6e4f2c8d0b9a7e6f51", "0b6d2f4a8c1e3b5d7f9a2c4e6b8d0f13");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UnitPractice");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UnitPractice`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and a VACUUM shrink the file.
            // VACUUM is skipped while an outer transaction is still open, because SQLite rejects
            // it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UnitPracticeDao getUnitPracticeDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock keeps two threads from each building a DAO.
        if (_unitPracticeDao != null) {
            return _unitPracticeDao;
        }
        synchronized (this) {
            if (_unitPracticeDao == null) {
                _unitPracticeDao = new UnitPracticeDao_Impl(this);
            }
            return _unitPracticeDao;
        }
    }
}
