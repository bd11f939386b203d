/*
 * Saves and loads MainCourseLessonDb objects in the MainCourseLesson table through Room. The
 * constructor wraps the shared RoomDatabase in one insert adapter and one update adapter. insert
 * and update each run their adapter inside a transaction of their own. find binds four key strings
 * into a pooled query and maps at most one row back to an object. Each public method and each bind
 * first calls PatchProxy, and runs its own body only when that call is not reported as supported.
 * The column order in each SQL string must match the bind indexes exactly.
 */
package com.fz.module.maincourse.data.source.local.db.mainCourseLesson;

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

public final class MainCourseLessonDao_Impl implements MainCourseLessonDao {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Both adapters compile their statements against this database, and find queries it directly.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MainCourseLessonDb> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<MainCourseLessonDb> updateAdapter;

  public MainCourseLessonDao_Impl(RoomDatabase database) {
    this.database = database;
    // Bind positions 1 to 11 follow the column list returned by createQuery, in the same order.
    this.insertAdapter = new EntityInsertionAdapter<MainCourseLessonDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 gets a key chosen by
        // the database instead of 0. OR REPLACE deletes a conflicting row and inserts this one,
        // rather than failing.
        return "INSERT OR REPLACE INTO `MainCourseLesson` (`id`,`uid`,`main_course_id`,`unit_id`,`lesson_id`,`video_watch_out`,`test_complete`,`video_position`,`last_test_index`,`video_progress`,`video_position_max`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainCourseLessonDb value) {
        // When PatchProxy reports the call as supported, nothing is bound, and its result stands
        // in for this body.
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 11336, new Class[]{SupportSQLiteStatement.class, MainCourseLessonDb.class}, void.class).isSupported) {
          return;
        }
        stmt.bindLong(1, value.getId());
        // A null string has to go through bindNull. Each of the four key columns can therefore be
        // stored as NULL.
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
        final int _tmp;
        // Booleans are stored as 1 or 0. find reads any nonzero value back as true.
        _tmp = value.isVideoWatchOut() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTestComplete() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The int values widen to long for binding, and find narrows them back with getInt.
        stmt.bindLong(8, value.getVideoPosition());
        stmt.bindLong(9, value.getLastTestIndex());
        stmt.bindLong(10, value.getVideoProgress());
        stmt.bindLong(11, value.getVideoPositionMax());
      }
    };
    // This statement has the same eleven columns as the insert, plus a twelfth placeholder for the
    // WHERE id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MainCourseLessonDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // Rows are matched only by id. The insert never stores 0, because nullif turns it into
        // NULL, so an object still holding id 0 updates nothing. OR REPLACE lets a
        // unique-constraint clash remove the other row instead of aborting.
        return "UPDATE OR REPLACE `MainCourseLesson` SET `id` = ?,`uid` = ?,`main_course_id` = ?,`unit_id` = ?,`lesson_id` = ?,`video_watch_out` = ?,`test_complete` = ?,`video_position` = ?,`last_test_index` = ?,`video_progress` = ?,`video_position_max` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainCourseLessonDb value) {
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 11338, new Class[]{SupportSQLiteStatement.class, MainCourseLessonDb.class}, void.class).isSupported) {
          return;
        }
        // Position 1 rewrites id with its own value. Position 12 below is the one that picks the
        // row.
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
        final int _tmp;
        _tmp = value.isVideoWatchOut() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTestComplete() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getVideoPosition());
        stmt.bindLong(9, value.getLastTestIndex());
        stmt.bindLong(10, value.getVideoProgress());
        stmt.bindLong(11, value.getVideoPositionMax());
        // This must stay the last bind, because it fills the final placeholder, the WHERE id.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  /**
   * Overwrites every column of the row whose id equals lessonDb's id. insert does not write the
   * generated id back onto the object, so the id has to come from an object returned by find.
   */
  @Override
  public void update(MainCourseLessonDb lessonDb) {
    if (PatchProxy.proxy(new Object[]{lessonDb}, this, changeQuickRedirect, false, 11334, new Class[]{MainCourseLessonDb.class}, void.class).isSupported) {
      return;
    }
    // Lets Room reject this blocking call when it is made while a suspending transaction is open.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(lessonDb);
      // Without this mark, endTransaction rolls the write back, and that is what happens when
      // handle throws.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Adds the row, or replaces a conflicting one, in its own transaction. Nothing is returned, so
   * the caller does not learn the new row's id.
   */
  @Override
  public void insert(MainCourseLessonDb lessonDb) {
    if (PatchProxy.proxy(new Object[]{lessonDb}, this, changeQuickRedirect, false, 11333, new Class[]{MainCourseLessonDb.class}, void.class).isSupported) {
      return;
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(lessonDb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the first row that matches all four keys, or null when none matches. A null argument
   * is bound as NULL, and "= NULL" is never true in SQL. So find(null, "c", "u", "l") returns null
   * even when a row with a NULL uid exists.
   */
  @Override
  public MainCourseLessonDb find(String uid, String mainCourseId, String unitId, String lessonId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid, mainCourseId, unitId, lessonId}, this, changeQuickRedirect, false, 11335, new Class[]{String.class, String.class, String.class, String.class}, MainCourseLessonDb.class);
    if (proxyResult.isSupported) {
      return (MainCourseLessonDb) proxyResult.result;
    }
    final String _sql = "select * from MainCourseLesson where uid = ? and main_course_id = ? and unit_id = ? and lesson_id = ?";
    // Takes a pooled query sized for 4 arguments. release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws if the select * result lacks that column, so these names must track the
      // table's columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMainCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_course_id");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfVideoWatchOut = CursorUtil.getColumnIndexOrThrow(_cursor, "video_watch_out");
      final int _cursorIndexOfTestComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "test_complete");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "video_position");
      final int _cursorIndexOfLastTestIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_test_index");
      final int _cursorIndexOfVideoProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "video_progress");
      final int _cursorIndexOfVideoPositionMax = CursorUtil.getColumnIndexOrThrow(_cursor, "video_position_max");
      final MainCourseLessonDb _result;
      // Only the first row is read. If several rows share the four keys, the others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MainCourseLessonDb();
        // The object is rebuilt through the no-argument constructor and one setter per column, so
        // id here carries the stored key that update needs.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUid(_cursor.getString(_cursorIndexOfUid));
        _result.setMainCourseId(_cursor.getString(_cursorIndexOfMainCourseId));
        _result.setUnitId(_cursor.getString(_cursorIndexOfUnitId));
        _result.setLessonId(_cursor.getString(_cursorIndexOfLessonId));
        final boolean _tmpVideoWatchOut;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVideoWatchOut);
        // Any nonzero stored value counts as true, for example 1 gives true and 0 gives false.
        _tmpVideoWatchOut = _tmp != 0;
        _result.setVideoWatchOut(_tmpVideoWatchOut);
        final boolean _tmpTestComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTestComplete);
        _tmpTestComplete = _tmp_1 != 0;
        _result.setTestComplete(_tmpTestComplete);
        _result.setVideoPosition(_cursor.getInt(_cursorIndexOfVideoPosition));
        _result.setLastTestIndex(_cursor.getInt(_cursorIndexOfLastTestIndex));
        _result.setVideoProgress(_cursor.getInt(_cursorIndexOfVideoProgress));
        _result.setVideoPositionMax(_cursor.getInt(_cursorIndexOfVideoPositionMax));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, whether a row was found, none was found or an exception was thrown.
      // The cursor closes first, then the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
