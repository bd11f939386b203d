/*
 * Implements LightLessonDetailDao on Room, writing and reading rows of the LightLessonDetail table
 * through a RoomDatabase. Two statement adapters bind every field of a LightLessonDetailDb to
 * sixteen columns in a fixed order, one for INSERT OR REPLACE and one for UPDATE OR REPLACE
 * matched by id; insert and update each wrap their adapter in a database transaction. findDetail
 * binds three arguments into a select, maps the first matching row back to an entity and returns
 * null when none matches. Each method first lets a Robust patch take over through PatchProxy.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLessonDetail;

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

public final class LightLessonDetailDao_Impl implements LightLessonDetailDao {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Shared by both adapters and every method here; all statements run against this database.
   */
  private final RoomDatabase database;

  /**
   * Prepares its INSERT statement once and reuses it for each insert call.
   */
  private final EntityInsertionAdapter<LightLessonDetailDb> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<LightLessonDetailDb> updateAdapter;

  public LightLessonDetailDao_Impl(RoomDatabase database) {
    this.database = database;
    // The bind order below must match the column list in createQuery position by position; moving
    // a column in one without the other stores values in the wrong columns.
    this.insertionAdapter = new EntityInsertionAdapter<LightLessonDetailDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void bind(SupportSQLiteStatement stmt, LightLessonDetailDb value) {
        if (PatchProxy.proxy(new Object[]{stmt,value},this,changeQuickRedirect,false,7884,new Class[]{SupportSQLiteStatement.class,LightLessonDetailDb.class},Void.TYPE).isSupported){
          return;
        }
        // The id goes into nullif(?, 0) in the query, so an entity still holding the default id 0
        // is inserted with a NULL key instead of the literal 0.
        stmt.bindLong(1, value.getId());
        // bindString rejects a null value, so each nullable string column is checked and bound as
        // SQL NULL instead.
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
        if (value.getLessonDetailId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLessonDetailId());
        }
        stmt.bindLong(5, value.getExplainPosition());
        stmt.bindLong(6, value.getExplainTotal());
        stmt.bindLong(7, value.getExplainScore());
        // Booleans are stored as integers, 1 for true and 0 for false; findDetail turns them back
        // with != 0.
        final int _tmp;
        _tmp = value.isExplainComplete() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getExercisePosition());
        stmt.bindLong(10, value.getExerciseTotal());
        stmt.bindLong(11, value.getExerciseScore());
        final int _tmp_1;
        _tmp_1 = value.isExerciseComplete() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getDubScore());
        stmt.bindLong(14, value.getVideoPosition());
        if (value.getCompleteLessonId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCompleteLessonId());
        }
        if (value.getReportData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getReportData());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a row clashing with the new one on a unique constraint is deleted and
        // replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `LightLessonDetail` (`id`,`uid`,`course_id`,`lesson_detail_id`,`explain_position`,`explain_total`,`explain_score`,`is_explain_complete`,`exercise_position`,`exercise_total`,`exercise_score`,`is_exercise_complete`,`dub_score`,`video_position`,`complete_lesson_id`,`report_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Parameters 1 to 16 fill the SET list and parameter 17 is the WHERE id, so the row updated is
    // the one whose id equals the entity's id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LightLessonDetailDb>(database) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void bind(SupportSQLiteStatement stmt, LightLessonDetailDb value) {
        if (PatchProxy.proxy(new Object[]{stmt,value},this,changeQuickRedirect,false,7886,new Class[]{SupportSQLiteStatement.class,LightLessonDetailDb.class},Void.TYPE).isSupported){
          return;
        }
        // Same sixteen bindings and order as the insert adapter, so both statements see identical
        // column values for a given entity.
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
        if (value.getLessonDetailId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLessonDetailId());
        }
        stmt.bindLong(5, value.getExplainPosition());
        stmt.bindLong(6, value.getExplainTotal());
        stmt.bindLong(7, value.getExplainScore());
        final int _tmp;
        _tmp = value.isExplainComplete() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getExercisePosition());
        stmt.bindLong(10, value.getExerciseTotal());
        stmt.bindLong(11, value.getExerciseScore());
        final int _tmp_1;
        _tmp_1 = value.isExerciseComplete() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getDubScore());
        stmt.bindLong(14, value.getVideoPosition());
        if (value.getCompleteLessonId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCompleteLessonId());
        }
        if (value.getReportData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getReportData());
        }
        // The id is bound a second time for the WHERE clause; an entity whose id matches no row
        // changes nothing, e.g. id 0 after a fresh construct.
        stmt.bindLong(17, value.getId());
      }

      @Override
      public String createQuery() {
        // OR REPLACE lets the update delete another row that would clash on a unique constraint
        // instead of aborting.
        return "UPDATE OR REPLACE `LightLessonDetail` SET `id` = ?,`uid` = ?,`course_id` = ?,`lesson_detail_id` = ?,`explain_position` = ?,`explain_total` = ?,`explain_score` = ?,`is_explain_complete` = ?,`exercise_position` = ?,`exercise_total` = ?,`exercise_score` = ?,`is_exercise_complete` = ?,`dub_score` = ?,`video_position` = ?,`complete_lesson_id` = ?,`report_data` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(LightLessonDetailDb db) {
    if (PatchProxy.proxy(new Object[]{db},this,changeQuickRedirect,false,7881,new Class[]{LightLessonDetailDb.class},Void.TYPE).isSupported){
      return;
    }
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // in that case.
    database.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(db);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(LightLessonDetailDb db) {
    if (PatchProxy.proxy(new Object[]{db},this,changeQuickRedirect,false,7882,new Class[]{LightLessonDetailDb.class},Void.TYPE).isSupported){
      return;
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method drops; callers cannot tell
      // whether any row matched.
      updateAdapter.handle(db);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LightLessonDetailDb findDetail(String uid, String courseId, String lessonDetailId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{uid,courseId,lessonDetailId},this,changeQuickRedirect,false,7883,new Class[]{String.class,String.class,String.class},LightLessonDetailDb.class);
    if (result.isSupported){
      return (LightLessonDetailDb) result.result;
    }
    // The placeholders run uid, lesson_detail_id, course_id, which is not the method's parameter
    // order, so lessonDetailId is bound at index 2 and courseId at index 3.
    final String _sql = "select `LightLessonDetail`.`id` AS `id`, `LightLessonDetail`.`uid` AS `uid`, `LightLessonDetail`.`course_id` AS `course_id`, `LightLessonDetail`.`lesson_detail_id` AS `lesson_detail_id`, `LightLessonDetail`.`explain_position` AS `explain_position`, `LightLessonDetail`.`explain_total` AS `explain_total`, `LightLessonDetail`.`explain_score` AS `explain_score`, `LightLessonDetail`.`is_explain_complete` AS `is_explain_complete`, `LightLessonDetail`.`exercise_position` AS `exercise_position`, `LightLessonDetail`.`exercise_total` AS `exercise_total`, `LightLessonDetail`.`exercise_score` AS `exercise_score`, `LightLessonDetail`.`is_exercise_complete` AS `is_exercise_complete`, `LightLessonDetail`.`dub_score` AS `dub_score`, `LightLessonDetail`.`video_position` AS `video_position`, `LightLessonDetail`.`complete_lesson_id` AS `complete_lesson_id`, `LightLessonDetail`.`report_data` AS `report_data` from LightLessonDetail where uid = ? and lesson_detail_id = ? and course_id = ?";
    // Takes a pooled query object sized for three arguments; it must be released in finally so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and since uid = NULL is never true in SQL, such a call finds no
    // row and returns null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (lessonDetailId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonDetailId);
    }
    _argIndex = 3;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    database.assertNotSuspendingTransaction();
    // The false flag returns the cursor without copying it into memory, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Each index lookup throws if the result lacks that column, so a schema without one of these
      // names fails here rather than reading a wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfLessonDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_detail_id");
      final int _cursorIndexOfExplainPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "explain_position");
      final int _cursorIndexOfExplainTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "explain_total");
      final int _cursorIndexOfExplainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "explain_score");
      final int _cursorIndexOfIsExplainComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_explain_complete");
      final int _cursorIndexOfExercisePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_position");
      final int _cursorIndexOfExerciseTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_total");
      final int _cursorIndexOfExerciseScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_score");
      final int _cursorIndexOfIsExerciseComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exercise_complete");
      final int _cursorIndexOfDubScore = CursorUtil.getColumnIndexOrThrow(_cursor, "dub_score");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "video_position");
      final int _cursorIndexOfCompleteLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_lesson_id");
      final int _cursorIndexOfReportData = CursorUtil.getColumnIndexOrThrow(_cursor, "report_data");
      final LightLessonDetailDb _result;
      // Only the first row is read; further matches are ignored, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpCourseId;
        _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        final String _tmpLessonDetailId;
        _tmpLessonDetailId = _cursor.getString(_cursorIndexOfLessonDetailId);
        // The three key strings go through the constructor; every other field is filled by its
        // setter from the same row.
        _result = new LightLessonDetailDb(_tmpUid,_tmpCourseId,_tmpLessonDetailId);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setExplainPosition(_cursor.getInt(_cursorIndexOfExplainPosition));
        _result.setExplainTotal(_cursor.getInt(_cursorIndexOfExplainTotal));
        _result.setExplainScore(_cursor.getInt(_cursorIndexOfExplainScore));
        final boolean _tmpIsExplainComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExplainComplete);
        _tmpIsExplainComplete = _tmp != 0;
        _result.setExplainComplete(_tmpIsExplainComplete);
        _result.setExercisePosition(_cursor.getInt(_cursorIndexOfExercisePosition));
        _result.setExerciseTotal(_cursor.getInt(_cursorIndexOfExerciseTotal));
        _result.setExerciseScore(_cursor.getInt(_cursorIndexOfExerciseScore));
        final boolean _tmpIsExerciseComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExerciseComplete);
        _tmpIsExerciseComplete = _tmp_1 != 0;
        _result.setExerciseComplete(_tmpIsExerciseComplete);
        _result.setDubScore(_cursor.getInt(_cursorIndexOfDubScore));
        _result.setVideoPosition(_cursor.getInt(_cursorIndexOfVideoPosition));
        _result.setCompleteLessonId(_cursor.getString(_cursorIndexOfCompleteLessonId));
        _result.setReportData(_cursor.getString(_cursorIndexOfReportData));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query returned to its pool on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }
}
