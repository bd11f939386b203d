/*
 * Implements the question-result store on a Room database with fixed SQL against the
 * EvaluationQuestion table. Writes go through a reusable insertion adapter or a shared delete
 * statement, and each write runs in its own transaction. The lookup builds a pooled query, reads
 * at most one row and maps it back into an EvaluationQuestionDb. Each public method and the insert
 * bind first ask PatchProxy whether an installed patch handles the call; if one does, its result
 * is used and the body below is skipped.
 */
package com.fz.module.evaluation.data.source.local.db.evaluationQuestion;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EvaluationQuestionDao_Impl implements EvaluationQuestionDao {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Used by all three methods for transactions and query execution.
   */
  private final RoomDatabase database;
  /**
   * Holds the INSERT statement, which the adapter reuses across calls.
   */
  private final EntityInsertionAdapter<EvaluationQuestionDb> insertionAdapter;
  /**
   * One statement object reused by every deleteByUid call; each call must acquire it and then
   * release it.
   */
  private final SharedSQLiteStatement deleteStatement;

  public EvaluationQuestionDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EvaluationQuestionDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is not
        // written with key 0. OR REPLACE replaces a row that clashes on a key or unique column
        // instead of failing; for example, an entity with id 7 overwrites the row whose id is 7.
        return "INSERT OR REPLACE INTO `EvaluationQuestion` (`id`,`uid`,`question_id`,`score`,`is_correct`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EvaluationQuestionDb value) {
        if (PatchProxy.proxy(new Object[]{statement,value}, this, changeQuickRedirect, false, 6153, new Class[]{SupportSQLiteStatement.class,EvaluationQuestionDb.class}, Void.TYPE).isSupported) {
          return;
        }
        // Bind positions follow the column order in createQuery: 1 id, 2 uid, 3 question_id, 4
        // score, 5 is_correct.
        statement.bindLong(1, value.getId());
        // bindString does not accept null, so null strings are bound as SQL NULL instead.
        if (value.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUid());
        }
        if (value.getQuestionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getQuestionId());
        }
        statement.bindLong(4, value.getScore());
        statement.bindLong(5, value.getIsCorrect());
      }
    };
    // The update adapter is built but never kept
    new EntityDeletionOrUpdateAdapter<EvaluationQuestionDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `EvaluationQuestion` SET `id` = ?,`uid` = ?,`question_id` = ?,`score` = ?,`is_correct` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EvaluationQuestionDb value) {
        if (PatchProxy.proxy(new Object[]{statement,value}, this, changeQuickRedirect, false, 6155, new Class[]{SupportSQLiteStatement.class,EvaluationQuestionDb.class}, Void.TYPE).isSupported) {
          return;
        }
        statement.bindLong(1, value.getId());
        if (value.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUid());
        }
        if (value.getQuestionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getQuestionId());
        }
        statement.bindLong(4, value.getScore());
        statement.bindLong(5, value.getIsCorrect());
        statement.bindLong(6, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // The uid placeholder is bound on each call in deleteByUid.
        final String _query = "delete from EvaluationQuestion where uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(EvaluationQuestionDb db) {
    if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 6149, new Class[]{EvaluationQuestionDb.class}, Void.TYPE).isSupported) {
      return;
    }
    // Room's check that this blocking call is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful runs; if insert throws, endTransaction in
    // finally rolls it back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(db);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUid(String uid) {
    if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 6151, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    // A null uid binds NULL, and uid = NULL is never true in SQL, so nothing is deleted.
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, so later calls can reuse this statement instead of
      // compiling a new one.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public EvaluationQuestionDb findByUidAndQuestionId(String uid, String questionId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, questionId}, this, changeQuickRedirect, false, 6152, new Class[]{String.class, String.class}, EvaluationQuestionDb.class);
    if (result.isSupported) {
      return (EvaluationQuestionDb) result.result;
    }
    final String _sql = "select `EvaluationQuestion`.`id` AS `id`, `EvaluationQuestion`.`uid` AS `uid`, `EvaluationQuestion`.`question_id` AS `question_id`, `EvaluationQuestion`.`score` AS `score`, `EvaluationQuestion`.`is_correct` AS `is_correct` from EvaluationQuestion where uid = ? and question_id = ?";
    // Takes a pooled query sized for two bind arguments; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // As in deleteByUid, a null uid or questionId matches no row, so the method returns null.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    if (questionId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, questionId);
    }
    database.assertNotSuspendingTransaction();
    EvaluationQuestionDb _result = null;
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up once by its alias; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_correct");
      // Only the first row is read. If several rows share the same uid and question id, the query
      // does not fix which one comes first. With no rows the result stays null.
      if(_cursor.moveToFirst()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final int _tmpIsCorrect;
        _tmpIsCorrect = _cursor.getInt(_cursorIndexOfIsCorrect);
        _result = new EvaluationQuestionDb(_tmpUid,_tmpQuestionId,_tmpScore,_tmpIsCorrect);
        // The constructor takes no id, so the id is set afterwards from the row.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      }
    } finally {
      // The cursor and the query are released even when reading throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
