/*
 * Concrete Room database at schema version 1 with a single GiftCard table. createOpenHelper builds
 * a RoomOpenHelper delegate that creates, drops and validates the table and forwards lifecycle
 * events to any registered callbacks. It then hands that delegate as the callback to the
 * configured SQLite helper factory. The DAO is created lazily and shared, the invalidation tracker
 * watches GiftCard, and clearAllTables empties the table inside a transaction before checkpointing
 * and vacuuming.
 */
package com.fz.module.viparea.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fz.module.viparea.data.db.giftCard.GiftCardDao;
import com.fz.module.viparea.data.db.giftCard.GiftCardDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile, so the double-checked lazy init in getGiftCardDao shows other threads a fully
     * built DAO.
     */
    private volatile GiftCardDao giftCardDao;

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version; the first hash passed after the
        // delegate equals the identity hash written into room_master_table when the tables are
        // created.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id autoincrements and remind_time is NOT NULL, while card_id and uid may be
                // null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftCard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `card_id` TEXT, `uid` TEXT, `remind_time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in fixed row 42 so later opens can compare it
                // with the expected hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '882fe079d5347c7746ede2c316fcd622')");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `GiftCard`");
                // After the drop, each registered callback is told that a destructive migration
                // happened.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }

            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The open handle is stored before the invalidation tracker is initialised with
                // it, and only then do callbacks run.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsGiftCard = new HashMap(4);
                // Each column gives its name, its type, whether it is NOT NULL, and its primary
                // key position, which is 1 only for id.
                _columnsGiftCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                _columnsGiftCard.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0, (String) null, 1));
                _columnsGiftCard.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, (String) null, 1));
                _columnsGiftCard.put("remind_time", new TableInfo.Column("remind_time", "INTEGER", true, 0, (String) null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGiftCard = new HashSet(0);
                HashSet<TableInfo.Index> _indicesGiftCard = new HashSet(0);
                TableInfo _infoGiftCard = new TableInfo("GiftCard", _columnsGiftCard, _foreignKeysGiftCard, _indicesGiftCard);
                TableInfo _existingGiftCard = TableInfo.read(_db, "GiftCard");
                // Compares the expected table structure with the one read from disk; on a mismatch
                // the message prints both so the difference can be traced.
                if (!_infoGiftCard.equals(_existingGiftCard)) {
                    return new RoomOpenHelper.ValidationResult(false, "GiftCard(com.fz.module.viparea.data.db.giftCard.GiftCardDb).\n Expected:\n" + _infoGiftCard + "\n Found:\n" + _existingGiftCard);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
            }
        }, "882fe079d5347c7746ede2c316fcd622", "67efe2cf55a5d7f2c7c6c561f51d8d1b");
        // The config carries the database name and uses the RoomOpenHelper as its callback, so the
        // factory's helper drives the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // There are no shadow or view tables, so GiftCard is the only table tracked for change
        // notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"GiftCard"});
    }

    @Override
    public GiftCardDao getGiftCardDao() {
        // The fast path skips the lock once the DAO exists; the second null check inside the lock
        // stops two threads from each building one.
        if (this.giftCardDao != null) {
            return this.giftCardDao;
        } else {
            synchronized(this) {
                if (this.giftCardDao == null) {
                    this.giftCardDao = new GiftCardDao_Impl(this);
                }

                return this.giftCardDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GiftCard`");
            // Marks the transaction successful so endTransaction commits the delete instead of
            // rolling it back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs, then VACUUM, which SQLite
            // refuses inside a transaction; that is why inTransaction is checked first.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
