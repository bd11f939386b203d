/*
 * Implements the gift-card row operations on a Room database with prepared SQL statements. Writes
 * go through two adapters that bind a GiftCardDb's four values. Insert and update each run inside
 * their own transaction. The lookup binds user and card ids, reads at most one row, and rebuilds
 * the object, setting its id last. Each public method first asks PatchProxy whether a replacement
 * body is registered and, if one is, returns that result without running its own body.
 */
package com.fz.module.viparea.data.db.giftCard;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GiftCardDao_Impl implements GiftCardDao {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database that every statement and transaction here runs against; it is passed to both adapters
   * so they compile statements on it.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole GiftCardDb as one row; its SQL and column binding are defined just below.
   */
  private final EntityInsertionAdapter<GiftCardDb> insertAdapter;

  /**
   * Rewrites the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<GiftCardDb> updateAdapter;

  public GiftCardDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<GiftCardDb>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object that never had setId called is stored
        // with a NULL id and the table supplies the key; OR REPLACE makes a row that clashes on a
        // unique key be deleted and replaced instead of failing.
        return "INSERT OR REPLACE INTO `GiftCard` (`id`,`card_id`,`uid`,`remind_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftCardDb value) {
        if (PatchProxy.proxy(new Object[]{stmt,value}, this, changeQuickRedirect, false, 15265, new Class[]{SupportSQLiteStatement.class,GiftCardDb.class}, void.class).isSupported) {
          return;
        }
        // Binding order follows the column list: id, card_id, uid, remind_time. Null strings are
        // bound as SQL NULL, because bindString does not take null.
        stmt.bindLong(1, value.getId());
        if (value.getCardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        stmt.bindLong(4, value.getRemindTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GiftCardDb>(database) {
      @Override
      public String createQuery() {
        // The id is both assigned and used in the WHERE clause, so the row keeps its key; a
        // GiftCardDb whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `GiftCard` SET `id` = ?,`card_id` = ?,`uid` = ?,`remind_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftCardDb value) {
        if (PatchProxy.proxy(new Object[]{stmt,value}, this, changeQuickRedirect, false, 15267, new Class[]{SupportSQLiteStatement.class,GiftCardDb.class}, void.class).isSupported) {
          return;
        }
        stmt.bindLong(1, value.getId());
        if (value.getCardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        stmt.bindLong(4, value.getRemindTime());
        // The fifth parameter is the WHERE id; it must equal the id bound first, or a different
        // row would be overwritten.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(GiftCardDb giftCardDb) {
    if (PatchProxy.proxy(new Object[]{giftCardDb}, this, changeQuickRedirect, false, 15262, new Class[]{GiftCardDb.class}, void.class).isSupported) {
      return;
    }
    // Room refuses this blocking call while a suspending transaction is open on the database.
    database.assertNotSuspendingTransaction();
    // The write is committed only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction in finally rolls it back.
    database.beginTransaction();
    try {
      insertAdapter.insert(giftCardDb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(GiftCardDb giftCardDb) {
    if (PatchProxy.proxy(new Object[]{giftCardDb}, this, changeQuickRedirect, false, 15263, new Class[]{GiftCardDb.class}, void.class).isSupported) {
      return;
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped, so callers cannot
      // tell whether any row matched.
      updateAdapter.handle(giftCardDb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public GiftCardDb queryByUidAndCardId(String uid, String cardId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uid,cardId}, this, changeQuickRedirect, false, 15264, new Class[]{String.class,String.class}, GiftCardDb.class);
    if (patchProxyResult.isSupported) {
      return (GiftCardDb) patchProxyResult.result;
    }
    final String _sql = "select `GiftCard`.`id` AS `id`, `GiftCard`.`card_id` AS `card_id`, `GiftCard`.`uid` AS `uid`, `GiftCard`.`remind_time` AS `remind_time` from GiftCard where uid = ? and card_id = ?";
    // The statement comes from Room's pool and holds two arguments; it has to be released in
    // finally so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uid is bound as NULL, and in SQL "uid = NULL" is never true, so a null argument
    // always makes the method return null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (cardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardId);
    }
    database.assertNotSuspendingTransaction();
    GiftCardDb _result = null;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws if the cursor lacks that column, so a schema mismatch fails here before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_time");
      // Only the first matching row is used; later duplicates of the same uid and card_id are
      // ignored, and no match leaves _result null.
      if(_cursor.moveToFirst()) {
        final String _tmpCardId;
        _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final long _tmpRemindTime;
        _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
        // The constructor has no id parameter, so the key is applied afterwards through setId.
        _result = new GiftCardDb(_tmpCardId,_tmpUid,_tmpRemindTime);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      }
    } finally {
      // The cursor is closed and the statement returned to the pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
