/*
 * Implements the DAO against a Room database. Two statement adapters are built in the constructor
 * and bind a CourseIntroduceDb's six columns for insert and update. The query method maps a result
 * row back into a new object. Insert and update each run their adapter inside a transaction, which
 * is committed only when the adapter call returns normally. Every method first asks the patch
 * proxy whether it handles the call and, if so, returns without touching the database; flags
 * travel as 1 and 0 in both directions.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLesssonHome;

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

@SuppressWarnings("unchecked")
public final class CourseIntroduceDao_Impl implements CourseIntroduceDao {
  /**
   * Static hook handed to every PatchProxy.proxy call made by this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it owns the INSERT text and how an
   * entity is bound to it.
   */
  private final EntityInsertionAdapter<CourseIntroduceDb> __insertionAdapterOfCourseIntroduceDb;

  /**
   * Built once and reused for every update; its statement finds the row to change by id.
   */
  private final EntityDeletionOrUpdateAdapter<CourseIntroduceDb> __updateAdapterOfCourseIntroduceDb;

  public CourseIntroduceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseIntroduceDb = new EntityInsertionAdapter<CourseIntroduceDb>(__db) {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique or primary key before
        // inserting. nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id: an
        // object with id 0 becomes a new row, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `CourseIntroduce` (`id`,`uid`,`course_id`,`is_video_complete`,`is_add_teacher_complete`,`is_explain_complete`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseIntroduceDb value) {
        // Returns early, binding nothing, when the patch proxy reports that it handled the call.
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 7899, new Class[]{SupportSQLiteStatement.class, CourseIntroduceDb.class}, Void.TYPE).isSupported) {
          return;
        }
        // Parameters are 1-based and follow the column order in createQuery; a null uid or course
        // id is bound as SQL NULL rather than an empty string.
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
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false;
        // findByUidAndCourseId reverses this with != 0.
        _tmp = value.isVideoComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddTeacherComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExplainComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__updateAdapterOfCourseIntroduceDb = new EntityDeletionOrUpdateAdapter<CourseIntroduceDb>(__db) {
      public static ChangeQuickRedirect changeQuickRedirect;

      public String createQuery() {
        // The SET list rewrites id with the object's own id, and the WHERE picks the row by that
        // same id, so only the string and flag columns really change. OR REPLACE deletes another
        // row that would clash with the new values on a unique column.
        return "UPDATE OR REPLACE `CourseIntroduce` SET `id` = ?,`uid` = ?,`course_id` = ?,`is_video_complete` = ?,`is_add_teacher_complete` = ?,`is_explain_complete` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseIntroduceDb value) {
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 7901, new Class[]{SupportSQLiteStatement.class, CourseIntroduceDb.class}, Void.TYPE).isSupported) {
          return;
        }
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
        final int _tmp;
        _tmp = value.isVideoComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddTeacherComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExplainComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // Parameter 7 fills the WHERE clause and repeats the id already bound as parameter 1.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(CourseIntroduceDb introduceEntity) {
    if (PatchProxy.proxy(new Object[]{introduceEntity}, this, changeQuickRedirect, false, 7896, new Class[]{CourseIntroduceDb.class}, Void.TYPE).isSupported) {
      return;
    }
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The generated row id is not written back into the entity, so after a first insert its id
      // is still 0.
      __insertionAdapterOfCourseIntroduceDb.insert(introduceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CourseIntroduceDb introduceEntity) {
    if (PatchProxy.proxy(new Object[]{introduceEntity}, this, changeQuickRedirect, false, 7897, new Class[]{CourseIntroduceDb.class}, Void.TYPE).isSupported) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is discarded; an entity whose id matches
      // no row changes nothing and raises no error.
      __updateAdapterOfCourseIntroduceDb.handle(introduceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CourseIntroduceDb findByUidAndCourseId(String uid, String courseId) {
    // When the patch proxy handles the lookup, its result is returned as is, null included.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid, courseId}, this, changeQuickRedirect, false, 7898, new Class[]{String.class, String.class}, CourseIntroduceDb.class);
    if (proxyResult.isSupported) {
      return (CourseIntroduceDb) proxyResult.result;
    }
    // The WHERE uses =, so a uid or course id bound as NULL never matches any row and the method
    // then returns null.
    final String _sql = "select `CourseIntroduce`.`id` AS `id`, `CourseIntroduce`.`uid` AS `uid`, `CourseIntroduce`.`course_id` AS `course_id`, `CourseIntroduce`.`is_video_complete` AS `is_video_complete`, `CourseIntroduce`.`is_add_teacher_complete` AS `is_add_teacher_complete`, `CourseIntroduce`.`is_explain_complete` AS `is_explain_complete` from CourseIntroduce where uid = ? and course_id = ?";
    // Takes a pooled statement sized for two arguments; the finally block below must release it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside any transaction here and is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by alias before reading; a missing column throws instead
      // of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfIsVideoComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_complete");
      final int _cursorIndexOfIsAddTeacherComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_add_teacher_complete");
      final int _cursorIndexOfIsExplainComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_explain_complete");
      final CourseIntroduceDb _result;
      // Only the first row is read. With no row the result is null, and if several rows share the
      // uid and course id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpCourseId;
        _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        // uid and course id go through the constructor, and the id and flags through setters,
        // because the constructor takes only those two values.
        _result = new CourseIntroduceDb(_tmpUid,_tmpCourseId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVideoComplete) != 0;
        _result.setVideoComplete(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddTeacherComplete) != 0;
        _result.setAddTeacherComplete(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsExplainComplete) != 0;
        _result.setExplainComplete(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor, then releases the statement to its pool; this runs on normal return and
      // on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }
}
