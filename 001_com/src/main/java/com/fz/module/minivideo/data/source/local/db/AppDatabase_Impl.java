/*
 * Room-style concrete database for AppDatabase, version 1, holding one CommentPraise table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens that
 * schema, then hands the resulting helper to the configured SQLite open-helper factory.
 * createInvalidationTracker lets Room track changes to CommentPraise. getPraiseDao lazily builds
 * one shared DAO bound to this database. clearAllTables empties the table off the main thread and
 * then checkpoints and compacts the file.
 */
package com.fz.module.minivideo.data.source.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a DAO published by one thread inside the synchronized block is seen fully
     * built by other threads that read it without locking.
     */
    private volatile MiniVideoCommentPraiseDao praiseDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12918, new Class[0], InvalidationTracker.class);
        if (proxy.isSupported) {
            return (InvalidationTracker) proxy.result;
        }
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only CommentPraise is registered; with no shadow tables or views, both maps stay empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "CommentPraise");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{databaseConfiguration}, this, changeQuickRedirect, false, 12917, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
        if (proxy.isSupported) {
            return (SupportSQLiteOpenHelper) proxy.result;
        }
        // The 1 passed to the delegate is the schema version that the open helper compares with
        // the stored database version.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteDatabase}, this, changeQuickRedirect, false, 12922, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Columns match MiniVideoCommentPraiseDb: an autoincrement id plus nullable uid
                // and comment_id, with no uniqueness on the pair.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CommentPraise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `comment_id` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room writes its schema identity hash into row 42 of room_master_table; later
                // opens compare it with the hash passed to RoomOpenHelper below, which must equal
                // this literal.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b99d6c666fd27ba3d7d400b0167169b0')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteDatabase}, this, changeQuickRedirect, false, 12923, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CommentPraise`");
                // After the table is dropped for a destructive migration, each registered callback
                // is told so it can react to the lost data.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteDatabase}, this, changeQuickRedirect, false, 12924, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteDatabase}, this, changeQuickRedirect, false, 12925, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // mDatabase is set before the invalidation tracker is initialised, and user
                // callbacks run last so they see a fully prepared database.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteDatabase}, this, changeQuickRedirect, false, 12926, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Drops Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{supportSQLiteDatabase}, this, changeQuickRedirect, false, 12927, new Class[]{SupportSQLiteDatabase.class}, RoomOpenHelper.ValidationResult.class);
                if (proxy2.isSupported) {
                    return (RoomOpenHelper.ValidationResult) proxy2.result;
                }
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                // Expected schema: id is an INTEGER, not null, at primary-key position 1; uid and
                // comment_id are nullable TEXT outside the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                hashMap.put("comment_id", new TableInfo.Column("comment_id", "TEXT", false, 0, null, 1));
                TableInfo tableInfo = new TableInfo("CommentPraise", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingInfo = TableInfo.read(supportSQLiteDatabase, "CommentPraise");
                // The table read from disk must equal this expected description, columns and key
                // included, for the open to proceed; otherwise the result carries both
                // descriptions for the error Room raises.
                if (tableInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "CommentPraise(com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDb).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
            }
        }, "b99d6c666fd27ba3d7d400b0167169b0", "6d347d0476da1c6730c0788ae6959722");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The factory from the configuration builds the real helper, and roomOpenHelper receives
        // its create, upgrade and open callbacks.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // com.fz.module.minivideo.data.source.local.db.AppDatabase
    public MiniVideoCommentPraiseDao getPraiseDao() {
        MiniVideoCommentPraiseDao miniVideoCommentPraiseDao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12920, new Class[0], MiniVideoCommentPraiseDao.class);
        if (proxy.isSupported) {
            return (MiniVideoCommentPraiseDao) proxy.result;
        }
        // Double-checked locking: the fast path returns an existing DAO without locking, and the
        // check repeats inside the lock so two threads never build two instances.
        if (this.praiseDao != null) {
            return this.praiseDao;
        }
        synchronized (this) {
            if (this.praiseDao == null) {
                this.praiseDao = new MiniVideoCommentPraiseDao_Impl(this);
            }
            miniVideoCommentPraiseDao = this.praiseDao;
        }
        return miniVideoCommentPraiseDao;
    }

  @Override
  public void clearAllTables() {
    // Room forbids this on the main thread and throws there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommentPraise`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes the changes into the main file;
      // VACUUM, which cannot run inside a transaction, is skipped while one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
