/*
 * Saves and loads MainCourseTestDb objects in the MainCourseTest table through Room. Both adapters
 * are built once in the constructor around the shared RoomDatabase. insert and update each run
 * inside a transaction of their own. find binds five key strings, the lesson keys plus testId, and
 * maps at most one row back. Each public method and each bind first calls PatchProxy, and runs its
 * body only when that call is not supported.
 */
package com.fz.module.maincourse.data.source.local.db.mainCourseTest;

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

public final class MainCourseTestDao_Impl implements MainCourseTestDao {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RoomDatabase database;

  private final EntityInsertionAdapter<MainCourseTestDb> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<MainCourseTestDb> updateAdapter;

  public MainCourseTestDao_Impl(RoomDatabase database) {
    this.database = database;
    // Bind positions 1 to 9 follow the column order in the INSERT string.
    this.insertAdapter = new EntityInsertionAdapter<MainCourseTestDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the database picks the key. OR REPLACE swaps
        // out a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `MainCourseTest` (`id`,`uid`,`main_course_id`,`unit_id`,`lesson_id`,`test_id`,`grasp_type`,`test_type`,`score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainCourseTestDb value) {
        // When PatchProxy reports the call as supported, this bind does nothing.
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 11343, new Class[]{SupportSQLiteStatement.class, MainCourseTestDb.class}, void.class).isSupported) {
          return;
        }
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getMainCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMainCourseId());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitId());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLessonId());
        }
        // testId is nullable like the other keys. A row saved with a null testId cannot be found
        // again, because find's "test_id = NULL" is never true.
        if (value.getTestId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestId());
        }
        // The three int values widen to long for binding, and find narrows them back with getInt.
        stmt.bindLong(7, value.getGraspType());
        stmt.bindLong(8, value.getTestType());
        stmt.bindLong(9, value.getScore());
      }
    };
    // This statement has the nine insert columns, plus a tenth placeholder for the WHERE id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MainCourseTestDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // Only id selects the row. An object still holding id 0 updates nothing, since the insert
        // never stores 0.
        return "UPDATE OR REPLACE `MainCourseTest` SET `id` = ?,`uid` = ?,`main_course_id` = ?,`unit_id` = ?,`lesson_id` = ?,`test_id` = ?,`grasp_type` = ?,`test_type` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainCourseTestDb value) {
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 11345, new Class[]{SupportSQLiteStatement.class, MainCourseTestDb.class}, void.class).isSupported) {
          return;
        }
        // Position 1 resets id to itself. Position 10 below is the one that picks the row.
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getMainCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMainCourseId());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitId());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLessonId());
        }
        if (value.getTestId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestId());
        }
        stmt.bindLong(7, value.getGraspType());
        stmt.bindLong(8, value.getTestType());
        stmt.bindLong(9, value.getScore());
        // This must stay last, because it fills the WHERE id placeholder.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * Overwrites the row with testDb's id in a single transaction. The id must come from find,
   * because insert leaves the object's id unchanged.
   */
  @Override
  public void update(MainCourseTestDb testDb) {
    if (PatchProxy.proxy(new Object[]{testDb}, this, changeQuickRedirect, false, 11341, new Class[]{MainCourseTestDb.class}, void.class).isSupported) {
      return;
    }
    // Lets Room reject this blocking call when it is made while a suspending transaction is open.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(testDb);
      // If handle throws, this line is skipped and endTransaction rolls the write back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Adds the row, or replaces a conflicting one, inside its own transaction. The new id is not
   * returned.
   */
  @Override
  public void insert(MainCourseTestDb testDb) {
    if (PatchProxy.proxy(new Object[]{testDb}, this, changeQuickRedirect, false, 11340, new Class[]{MainCourseTestDb.class}, void.class).isSupported) {
      return;
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(testDb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the first row that matches all five keys, or null. Any null argument is bound as NULL,
   * and an equality test against NULL is never true. So find("u", "c", "n", "l", null) returns
   * null.
   */
  @Override
  public MainCourseTestDb find(String uid, String mainCourseId, String unitId, String lessonId,
      String testId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid, mainCourseId, unitId, lessonId, testId}, this, changeQuickRedirect, false, 11342, new Class[]{String.class, String.class, String.class, String.class, String.class}, MainCourseTestDb.class);
    if (proxyResult.isSupported) {
      return (MainCourseTestDb) proxyResult.result;
    }
    final String _sql = "select * from MainCourseTest where uid = ? and main_course_id = ? and unit_id = ? and lesson_id = ? and test_id = ?";
    // Takes a pooled query sized for 5 arguments. It is returned to the pool by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (mainCourseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCourseId);
    }
    _argIndex = 3;
    if (unitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unitId);
    }
    _argIndex = 4;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    _argIndex = 5;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws if that column is missing from the select * result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMainCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_course_id");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfGraspType = CursorUtil.getColumnIndexOrThrow(_cursor, "grasp_type");
      final int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_type");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final MainCourseTestDb _result;
      // Only the first matching row is read, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpMainCourseId;
        _tmpMainCourseId = _cursor.getString(_cursorIndexOfMainCourseId);
        final String _tmpUnitId;
        _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
        final String _tmpLessonId;
        _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
        // The four lesson keys go through the constructor. id, testId and the three ints are then
        // set one by one, so the returned object carries the stored id that update needs.
        _result = new MainCourseTestDb(_tmpUid,_tmpMainCourseId,_tmpUnitId,_tmpLessonId);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTestId(_cursor.getString(_cursorIndexOfTestId));
        _result.setGraspType(_cursor.getInt(_cursorIndexOfGraspType));
        _result.setTestType(_cursor.getInt(_cursorIndexOfTestType));
        _result.setScore(_cursor.getInt(_cursorIndexOfScore));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not a row was found, and on exceptions too. The cursor closes first, then
      // the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
