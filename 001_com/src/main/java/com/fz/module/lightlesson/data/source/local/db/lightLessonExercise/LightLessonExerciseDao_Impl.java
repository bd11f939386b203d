/*
 * Stores and reads per-exercise progress rows of the LightLessonExercise table through a Room
 * database. Writes go through two statement adapters built once in the constructor. Both bind the
 * entity's getters in the same twelve-column order, and each write runs in its own transaction.
 * The two reads bind string keys into a pooled query and map each cursor row into a
 * LightLessonExerciseDb through its constructor and setters. They always close the cursor and
 * release the query. Every public method, and each adapter's bind, first asks PatchProxy whether
 * another handler takes the call, and returns early if so.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLessonExercise;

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

import java.util.ArrayList;
import java.util.List;

public final class LightLessonExerciseDao_Impl implements LightLessonExerciseDao {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when that call reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Database that owns the connection and transactions; both adapters are built against it, so
     * all reads and writes here share it.
     */
    private final RoomDatabase database;
    /**
     * Prepared once and reused by every insert: the statement is compiled from createQuery, and
     * bind fills its twelve placeholders for each entity.
     */
    private final EntityInsertionAdapter<LightLessonExerciseDb> insertionAdapter;
    /**
     * Prepared once and reused by every update; its statement has a thirteenth placeholder for the
     * WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<LightLessonExerciseDb> updateAdapter;

    public LightLessonExerciseDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<LightLessonExerciseDb>(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LightLessonExerciseDb lightLessonExerciseDb) {
                // When the redirect handles binding, nothing is bound here and the statement runs
                // with whatever was bound before.
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, lightLessonExerciseDb}, this, changeQuickRedirect, false, 7892, new Class[]{SupportSQLiteStatement.class, LightLessonExerciseDb.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Placeholder 1 is the id, which the SQL wraps in nullif(?, 0), so an entity still
                // holding id 0 is written with a NULL id instead of 0.
                supportSQLiteStatement.bindLong(1, lightLessonExerciseDb.getId());
                // Each string column is bound as NULL when its getter returns null, because
                // bindString does not accept null.
                if (lightLessonExerciseDb.getUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, lightLessonExerciseDb.getUid());
                }
                if (lightLessonExerciseDb.getCourseId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, lightLessonExerciseDb.getCourseId());
                }
                if (lightLessonExerciseDb.getLessonDetailId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, lightLessonExerciseDb.getLessonDetailId());
                }
                if (lightLessonExerciseDb.getLessonId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, lightLessonExerciseDb.getLessonId());
                }
                if (lightLessonExerciseDb.getExerciseId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, lightLessonExerciseDb.getExerciseId());
                }
                // Placeholders 7 to 12 are numeric and bound without null checks; their order must
                // match the column list in createQuery.
                supportSQLiteStatement.bindLong(7, lightLessonExerciseDb.getGraspType());
                supportSQLiteStatement.bindLong(8, lightLessonExerciseDb.getExerciseType());
                supportSQLiteStatement.bindLong(9, lightLessonExerciseDb.getScore());
                supportSQLiteStatement.bindLong(10, lightLessonExerciseDb.getRecordLen());
                supportSQLiteStatement.bindLong(11, lightLessonExerciseDb.getCandyNum());
                supportSQLiteStatement.bindLong(12, lightLessonExerciseDb.getSpeakingOutputs());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing key is deleted and
                // replaced instead of failing the insert. For example, inserting an entity with id
                // 5 when row 5 exists overwrites all twelve columns of row 5.
                return "INSERT OR REPLACE INTO `LightLessonExercise` (`id`,`uid`,`course_id`,`lesson_detail_id`,`lesson_id`,`exercise_id`,`grasp_type`,`exercise_type`,`score`,`record_len`,`candy_num`,`speaking_outputs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LightLessonExerciseDb>(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LightLessonExerciseDb lightLessonExerciseDb) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, lightLessonExerciseDb}, this, changeQuickRedirect, false, 7894, new Class[]{SupportSQLiteStatement.class, LightLessonExerciseDb.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Placeholders 1 to 12 mirror the insert binding, so the SET clause also rewrites
                // id with the entity's current id.
                supportSQLiteStatement.bindLong(1, lightLessonExerciseDb.getId());
                if (lightLessonExerciseDb.getUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, lightLessonExerciseDb.getUid());
                }
                if (lightLessonExerciseDb.getCourseId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, lightLessonExerciseDb.getCourseId());
                }
                if (lightLessonExerciseDb.getLessonDetailId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, lightLessonExerciseDb.getLessonDetailId());
                }
                if (lightLessonExerciseDb.getLessonId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, lightLessonExerciseDb.getLessonId());
                }
                if (lightLessonExerciseDb.getExerciseId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, lightLessonExerciseDb.getExerciseId());
                }
                supportSQLiteStatement.bindLong(7, lightLessonExerciseDb.getGraspType());
                supportSQLiteStatement.bindLong(8, lightLessonExerciseDb.getExerciseType());
                supportSQLiteStatement.bindLong(9, lightLessonExerciseDb.getScore());
                supportSQLiteStatement.bindLong(10, lightLessonExerciseDb.getRecordLen());
                supportSQLiteStatement.bindLong(11, lightLessonExerciseDb.getCandyNum());
                supportSQLiteStatement.bindLong(12, lightLessonExerciseDb.getSpeakingOutputs());
                // Placeholder 13 feeds the WHERE clause, so the row is located only by the
                // entity's id. An entity whose id is still 0, as after insert without reloading,
                // matches only a row whose id is 0.
                supportSQLiteStatement.bindLong(13, lightLessonExerciseDb.getId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE applies when the new values collide with another row's unique key:
                // that row is removed rather than the update failing.
                return "UPDATE OR REPLACE `LightLessonExercise` SET `id` = ?,`uid` = ?,`course_id` = ?,`lesson_detail_id` = ?,`lesson_id` = ?,`exercise_id` = ?,`grasp_type` = ?,`exercise_type` = ?,`score` = ?,`record_len` = ?,`candy_num` = ?,`speaking_outputs` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Writes all columns of the entity onto the row with the same id, inside its own transaction.
     * The changed-row count that handle returns is dropped, so updating an entity with no matching
     * row silently does nothing.
     */
    @Override
    public void update(LightLessonExerciseDb lightLessonExerciseDb) {
        if (PatchProxy.proxy(new Object[]{lightLessonExerciseDb}, this, changeQuickRedirect, false, 7889, new Class[]{LightLessonExerciseDb.class}, Void.TYPE).isSupported) {
            return;
        }
        // Room's guard against running this blocking call while a suspending transaction is open;
        // it throws in that case.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(lightLessonExerciseDb);
            // Reached only when handle did not throw; endTransaction in finally then commits, and
            // otherwise it rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Adds or replaces one row in its own transaction. The database-assigned id is not written
     * back to the passed entity, so a caller that later updates it must first reload it, for
     * example through findExercise.
     */
    @Override
    public void insert(LightLessonExerciseDb lightLessonExerciseDb) {
        if (PatchProxy.proxy(new Object[]{lightLessonExerciseDb}, this, changeQuickRedirect, false, 7888, new Class[]{LightLessonExerciseDb.class}, Void.TYPE).isSupported) {
            return;
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(lightLessonExerciseDb);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Looks up a single row matching all five keys and returns null when none match. A null
     * argument binds NULL, and since a comparison such as uid = NULL is never true in SQL, any
     * null key also yields null.
     */
    @Override
    public LightLessonExerciseDb findExercise(String uid, String courseId, String lessonDetailId, String lessonId, String exerciseId) {
        // When the redirect handles the call, its result is returned as is, including null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, courseId, lessonDetailId, lessonId, exerciseId}, this, changeQuickRedirect, false, 7890, new Class[]{String.class, String.class, String.class, String.class, String.class}, LightLessonExerciseDb.class);
        if (result.isSupported) {
            return (LightLessonExerciseDb) result.result;
        }
        // The five placeholders run in the order uid, lesson_detail_id, lesson_id, exercise_id,
        // which differs from the parameter order, so the bind indexes below must follow the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `LightLessonExercise`.`id` AS `id`, `LightLessonExercise`.`uid` AS `uid`, `LightLessonExercise`.`course_id` AS `course_id`, `LightLessonExercise`.`lesson_detail_id` AS `lesson_detail_id`, `LightLessonExercise`.`lesson_id` AS `lesson_id`, `LightLessonExercise`.`exercise_id` AS `exercise_id`, `LightLessonExercise`.`grasp_type` AS `grasp_type`, `LightLessonExercise`.`exercise_type` AS `exercise_type`, `LightLessonExercise`.`score` AS `score`, `LightLessonExercise`.`record_len` AS `record_len`, `LightLessonExercise`.`candy_num` AS `candy_num`, `LightLessonExercise`.`speaking_outputs` AS `speaking_outputs` from LightLessonExercise where uid = ? and lesson_detail_id = ? and lesson_id = ? and exercise_id = ? and course_id = ?", 5);
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        if (lessonDetailId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, lessonDetailId);
        }
        if (lessonId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, lessonId);
        }
        if (exerciseId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, exerciseId);
        }
        // course_id is the last placeholder in the query
        if (courseId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, courseId);
        }
        this.database.assertNotSuspendingTransaction();
        LightLessonExerciseDb lightLessonExerciseDb = null;
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is used.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are resolved once by name; a missing column throws instead of reading
            // the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int courseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "course_id");
            int lessonDetailIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lesson_detail_id");
            int lessonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lesson_id");
            int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
            int graspTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grasp_type");
            int exerciseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_type");
            int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int recordLenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "record_len");
            int candyNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "candy_num");
            int speakingOutputsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speaking_outputs");
            // Only the first row is read. If several rows share the same five keys, the rest are
            // ignored, and which one comes first is left to SQLite.
            if (cursor.moveToFirst()) {
                lightLessonExerciseDb = new LightLessonExerciseDb(cursor.getString(uidIndex), cursor.getString(courseIdIndex), cursor.getString(lessonDetailIdIndex), cursor.getString(lessonIdIndex), cursor.getString(exerciseIdIndex));
                // id and the numeric columns are read with getInt, so each value is taken as a
                // 32-bit int.
                lightLessonExerciseDb.setId(cursor.getInt(idIndex));
                lightLessonExerciseDb.setGraspType(cursor.getInt(graspTypeIndex));
                lightLessonExerciseDb.setExerciseType(cursor.getInt(exerciseTypeIndex));
                lightLessonExerciseDb.setScore(cursor.getInt(scoreIndex));
                lightLessonExerciseDb.setRecordLen(cursor.getInt(recordLenIndex));
                lightLessonExerciseDb.setCandyNum(cursor.getInt(candyNumIndex));
                lightLessonExerciseDb.setSpeakingOutputs(cursor.getInt(speakingOutputsIndex));
            }
        } finally {
            // Runs even if mapping throws; release returns the query object to Room's pool, so it
            // must not be used afterwards.
            cursor.close();
            query.release();
        }
        return lightLessonExerciseDb;
    }

    /**
     * Returns every row matching the four keys in the order SQLite yields them, or an empty list
     * when none match. As in findExercise, a null key matches nothing.
     */
    @Override
    public List<LightLessonExerciseDb> findExercises(String uid, String courseId, String lessonDetailId, String lessonId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, courseId, lessonDetailId, lessonId}, this, changeQuickRedirect, false, 7891, new Class[]{String.class, String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            // When the redirect handles the call, its list is returned unchecked.
            return (List) result.result;
        }
        // Here the placeholders follow the parameter order: uid, course_id, lesson_detail_id,
        // lesson_id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `LightLessonExercise`.`id` AS `id`, `LightLessonExercise`.`uid` AS `uid`, `LightLessonExercise`.`course_id` AS `course_id`, `LightLessonExercise`.`lesson_detail_id` AS `lesson_detail_id`, `LightLessonExercise`.`lesson_id` AS `lesson_id`, `LightLessonExercise`.`exercise_id` AS `exercise_id`, `LightLessonExercise`.`grasp_type` AS `grasp_type`, `LightLessonExercise`.`exercise_type` AS `exercise_type`, `LightLessonExercise`.`score` AS `score`, `LightLessonExercise`.`record_len` AS `record_len`, `LightLessonExercise`.`candy_num` AS `candy_num`, `LightLessonExercise`.`speaking_outputs` AS `speaking_outputs` from LightLessonExercise where uid = ? and course_id = ? and lesson_detail_id = ? and lesson_id = ?", 4);
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        if (courseId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, courseId);
        }
        if (lessonDetailId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, lessonDetailId);
        }
        if (lessonId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, lessonId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List<LightLessonExerciseDb> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int courseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "course_id");
            int lessonDetailIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lesson_detail_id");
            int lessonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lesson_id");
            int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
            int graspTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grasp_type");
            int exerciseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_type");
            int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int recordLenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "record_len");
            int candyNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "candy_num");
            int speakingOutputsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speaking_outputs");
            // The list is sized to the row count up front, and moveToNext starts before the first
            // row so each row is visited once. For example, three matching rows give a list of
            // three entities, each built as in findExercise.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LightLessonExerciseDb lightLessonExerciseDb = new LightLessonExerciseDb(cursor.getString(uidIndex), cursor.getString(courseIdIndex), cursor.getString(lessonDetailIdIndex), cursor.getString(lessonIdIndex), cursor.getString(exerciseIdIndex));
                lightLessonExerciseDb.setId(cursor.getInt(idIndex));
                lightLessonExerciseDb.setGraspType(cursor.getInt(graspTypeIndex));
                lightLessonExerciseDb.setExerciseType(cursor.getInt(exerciseTypeIndex));
                lightLessonExerciseDb.setScore(cursor.getInt(scoreIndex));
                lightLessonExerciseDb.setRecordLen(cursor.getInt(recordLenIndex));
                lightLessonExerciseDb.setCandyNum(cursor.getInt(candyNumIndex));
                lightLessonExerciseDb.setSpeakingOutputs(cursor.getInt(speakingOutputsIndex));
                list.add(lightLessonExerciseDb);
            }
        } finally {
            // Closing and releasing happen even if mapping fails; the query must not be reused
            // after release.
            cursor.close();
            query.release();
        }
        // list is always assigned when this line is reached, because any exception in the try
        // skips the return.
        return list;
    }
}
