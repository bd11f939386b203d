/*
 * Implements the Room database for the three lesson-progress tables. createOpenHelper sets up a
 * RoomOpenHelper delegate that creates the tables on first open and drops them on destructive
 * migration. The delegate also checks the stored schema against the expected column layout. The
 * SQLite helper itself comes from the configuration's factory. createInvalidationTracker watches
 * the same three tables, and clearAllTables empties them. Each of the three DAO getters builds its
 * DAO lazily, once per database instance, and passes this database to it.
 */
package com.fz.module.lightlesson.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDao;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDao_Impl;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDao;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDao_Impl;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDao;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is filled lazily by its getter; volatile lets the unlocked first check in the
   * getter see an instance fully published by another thread.
   */
  private volatile LightLessonExerciseDao lightLessonExerciseDao;

  private volatile LightLessonDetailDao lightLessonDetailDao;

  private volatile CourseIntroduceDao courseIntroduceDao;

  /**
   * The returned helper is built from the configuration's context, name and factory, with the
   * RoomOpenHelper below as its callback, so table creation, migration checks and schema
   * validation all run inside that helper's open path.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4. The two strings after the delegate are the identity hash and its legacy
    // form, which RoomOpenHelper compares with the value kept in room_master_table, so they must
    // change together with the create statements and the checks in onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every progress column is INTEGER NOT NULL while the id strings are nullable TEXT; the
        // check in onValidateSchema expects exactly this shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LightLessonExercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `course_id` TEXT, `lesson_detail_id` TEXT, `lesson_id` TEXT, `exercise_id` TEXT, `grasp_type` INTEGER NOT NULL, `exercise_type` INTEGER NOT NULL, `score` INTEGER NOT NULL, `record_len` INTEGER NOT NULL, `candy_num` INTEGER NOT NULL, `speaking_outputs` INTEGER NOT NULL)");
        // Same shape as the exercise table: the id, lesson and report columns are nullable TEXT,
        // while positions, totals, scores and the is_ flags are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LightLessonDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `course_id` TEXT, `lesson_detail_id` TEXT, `explain_position` INTEGER NOT NULL, `explain_total` INTEGER NOT NULL, `explain_score` INTEGER NOT NULL, `is_explain_complete` INTEGER NOT NULL, `exercise_position` INTEGER NOT NULL, `exercise_total` INTEGER NOT NULL, `exercise_score` INTEGER NOT NULL, `is_exercise_complete` INTEGER NOT NULL, `dub_score` INTEGER NOT NULL, `video_position` INTEGER NOT NULL, `complete_lesson_id` TEXT, `report_data` TEXT)");
        // Three completion flags, each INTEGER NOT NULL, next to the nullable uid and course_id
        // text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseIntroduce` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `course_id` TEXT, `is_video_complete` INTEGER NOT NULL, `is_add_teacher_complete` INTEGER NOT NULL, `is_explain_complete` INTEGER NOT NULL)");
        // room_master_table holds one row with id 42 whose identity_hash equals the first hash
        // string given to RoomOpenHelper; INSERT OR REPLACE keeps that single row current if the
        // statement runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faa0d9888ee44818d5619c135f9d572d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all three tables, so any stored lesson progress is lost; afterwards each
        // registered callback is notified.
        _db.execSQL("DROP TABLE IF EXISTS `LightLessonExercise`");
        _db.execSQL("DROP TABLE IF EXISTS `LightLessonDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseIntroduce`");
        // mCallbacks may be null when no callbacks were registered, so it is checked before the loop.
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a fresh database are created; it only forwards to the registered
      // callbacks, null-checked as in dropAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database on the instance before internalInitInvalidationTracker runs and before the callbacks
        // see it.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      // Nothing is needed after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Before any migration step, Room's DBUtil drops FTS content-sync triggers; createAllTables
      // defines no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo of each table from the column lists below and compares it
      // with what TableInfo.read finds in the file. Tables are checked in the order exercise,
      // detail, course introduce. The first mismatch returns a failed result naming the entity
      // class with both layouts, and the later tables are then not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 12 matches the twelve columns put below.
        final HashMap<String, TableInfo.Column> _columnsLightLessonExercise = new HashMap<String, TableInfo.Column>(12);
        // Column arguments are name, SQL type, not-null flag, primary-key position and default
        // value; id is the only key column (position 1), and every other column has position 0 and
        // no default. A new entity field needs an entry here as well as in createAllTables.
        _columnsLightLessonExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLightLessonExercise.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsLightLessonExercise.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, 1));
        _columnsLightLessonExercise.put("lesson_detail_id", new TableInfo.Column("lesson_detail_id", "TEXT", false, 0, null, 1));
        _columnsLightLessonExercise.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", false, 0, null, 1));
        _columnsLightLessonExercise.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", false, 0, null, 1));
        _columnsLightLessonExercise.put("grasp_type", new TableInfo.Column("grasp_type", "INTEGER", true, 0, null, 1));
        _columnsLightLessonExercise.put("exercise_type", new TableInfo.Column("exercise_type", "INTEGER", true, 0, null, 1));
        _columnsLightLessonExercise.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        _columnsLightLessonExercise.put("record_len", new TableInfo.Column("record_len", "INTEGER", true, 0, null, 1));
        _columnsLightLessonExercise.put("candy_num", new TableInfo.Column("candy_num", "INTEGER", true, 0, null, 1));
        _columnsLightLessonExercise.put("speaking_outputs", new TableInfo.Column("speaking_outputs", "INTEGER", true, 0, null, 1));
        // Empty sets mean the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightLessonExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLightLessonExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLightLessonExercise = new TableInfo("LightLessonExercise", _columnsLightLessonExercise, _foreignKeysLightLessonExercise, _indicesLightLessonExercise);
        final TableInfo _existingLightLessonExercise = TableInfo.read(_db, "LightLessonExercise");
        // Any difference in column name, type, nullability or key position makes equals false and
        // stops the open.
        if (! _infoLightLessonExercise.equals(_existingLightLessonExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "LightLessonExercise(com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDb).\n"
                  + " Expected:\n" + _infoLightLessonExercise + "\n"
                  + " Found:\n" + _existingLightLessonExercise);
        }
        // Sixteen columns for the lesson-detail table, with the same argument order as above.
        final HashMap<String, TableInfo.Column> _columnsLightLessonDetail = new HashMap<String, TableInfo.Column>(16);
        _columnsLightLessonDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLightLessonDetail.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsLightLessonDetail.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, 1));
        _columnsLightLessonDetail.put("lesson_detail_id", new TableInfo.Column("lesson_detail_id", "TEXT", false, 0, null, 1));
        _columnsLightLessonDetail.put("explain_position", new TableInfo.Column("explain_position", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("explain_total", new TableInfo.Column("explain_total", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("explain_score", new TableInfo.Column("explain_score", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("is_explain_complete", new TableInfo.Column("is_explain_complete", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("exercise_position", new TableInfo.Column("exercise_position", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("exercise_total", new TableInfo.Column("exercise_total", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("exercise_score", new TableInfo.Column("exercise_score", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("is_exercise_complete", new TableInfo.Column("is_exercise_complete", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("dub_score", new TableInfo.Column("dub_score", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("video_position", new TableInfo.Column("video_position", "INTEGER", true, 0, null, 1));
        _columnsLightLessonDetail.put("complete_lesson_id", new TableInfo.Column("complete_lesson_id", "TEXT", false, 0, null, 1));
        _columnsLightLessonDetail.put("report_data", new TableInfo.Column("report_data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightLessonDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLightLessonDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLightLessonDetail = new TableInfo("LightLessonDetail", _columnsLightLessonDetail, _foreignKeysLightLessonDetail, _indicesLightLessonDetail);
        final TableInfo _existingLightLessonDetail = TableInfo.read(_db, "LightLessonDetail");
        if (! _infoLightLessonDetail.equals(_existingLightLessonDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "LightLessonDetail(com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb).\n"
                  + " Expected:\n" + _infoLightLessonDetail + "\n"
                  + " Found:\n" + _existingLightLessonDetail);
        }
        // Six columns for the course-introduction table.
        final HashMap<String, TableInfo.Column> _columnsCourseIntroduce = new HashMap<String, TableInfo.Column>(6);
        _columnsCourseIntroduce.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourseIntroduce.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsCourseIntroduce.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, 1));
        _columnsCourseIntroduce.put("is_video_complete", new TableInfo.Column("is_video_complete", "INTEGER", true, 0, null, 1));
        _columnsCourseIntroduce.put("is_add_teacher_complete", new TableInfo.Column("is_add_teacher_complete", "INTEGER", true, 0, null, 1));
        _columnsCourseIntroduce.put("is_explain_complete", new TableInfo.Column("is_explain_complete", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseIntroduce = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseIntroduce = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseIntroduce = new TableInfo("CourseIntroduce", _columnsCourseIntroduce, _foreignKeysCourseIntroduce, _indicesCourseIntroduce);
        final TableInfo _existingCourseIntroduce = TableInfo.read(_db, "CourseIntroduce");
        if (! _infoCourseIntroduce.equals(_existingCourseIntroduce)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseIntroduce(com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDb).\n"
                  + " Expected:\n" + _infoCourseIntroduce + "\n"
                  + " Found:\n" + _existingCourseIntroduce);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "faa0d9888ee44818d5619c135f9d572d", "6fc76b402e7ff2b924ad67d450da8e44");
    // Builds the open-helper config from the configuration's context and name and the callback
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The concrete SQLite helper comes from the factory in the configuration, so the storage
    // implementation is chosen by whoever builds the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Observers are told about changes to these three tables. Both maps are empty because the schema
   * has no FTS shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LightLessonExercise","LightLessonDetail","CourseIntroduce");
  }

  /**
   * Deletes every row of the three tables in one transaction and keeps the tables themselves;
   * assertNotMainThread rejects calls from the main thread. The finally block ends the transaction
   * whether or not the deletes succeeded. It then runs a full WAL checkpoint and, when no outer
   * transaction is still open, a VACUUM to shrink the file; VACUUM is skipped inside a transaction
   * because SQLite refuses it there.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LightLessonExercise`");
      _db.execSQL("DELETE FROM `LightLessonDetail`");
      _db.execSQL("DELETE FROM `CourseIntroduce`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint is issued as a query, so its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy init: the fast path reads the volatile field without locking. The
   * synchronized block checks again so that two threads never build two DAOs. The lock is this
   * database object, which all three getters share.
   */
  @Override
  public LightLessonExerciseDao getLightLessonExerciseDao() {
    if (lightLessonExerciseDao != null) {
      return lightLessonExerciseDao;
    } else {
      synchronized(this) {
        if(lightLessonExerciseDao == null) {
          lightLessonExerciseDao = new LightLessonExerciseDao_Impl(this);
        }
        return lightLessonExerciseDao;
      }
    }
  }

  /**
   * Same lazy pattern as getLightLessonExerciseDao, for the lesson-detail DAO.
   */
  @Override
  public LightLessonDetailDao getLightLessonDetailDao() {
    if (lightLessonDetailDao != null) {
      return lightLessonDetailDao;
    } else {
      synchronized(this) {
        if(lightLessonDetailDao == null) {
          lightLessonDetailDao = new LightLessonDetailDao_Impl(this);
        }
        return lightLessonDetailDao;
      }
    }
  }

  /**
   * Same lazy pattern again, for the course-introduction DAO.
   */
  @Override
  public CourseIntroduceDao getCourseIntroduceDao() {
    if (courseIntroduceDao != null) {
      return courseIntroduceDao;
    } else {
      synchronized(this) {
        if(courseIntroduceDao == null) {
          courseIntroduceDao = new CourseIntroduceDao_Impl(this);
        }
        return courseIntroduceDao;
      }
    }
  }
}
