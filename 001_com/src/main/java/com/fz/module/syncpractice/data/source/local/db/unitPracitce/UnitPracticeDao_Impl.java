/*
 * Implements UnitPracticeDao with SQL on the given RoomDatabase. insert binds a UnitPracticeDb to
 * an INSERT OR REPLACE statement, held by an insertion adapter, inside a transaction. find binds
 * the three keys into a pooled query and maps at most one row onto a new UnitPracticeDb.
 */
package com.fz.module.syncpractice.data.source.local.db.unitPracitce;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of UnitPracticeDao, in the shape Room generates it.
 */
public final class UnitPracticeDao_Impl implements UnitPracticeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UnitPracticeDb> __insertionAdapterOfUnitPracticeDb;

    public UnitPracticeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnitPracticeDb = new EntityInsertionAdapter<UnitPracticeDb>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id; any other
                // id replaces the row with that key. Example: a new UnitPracticeDb with id 0 gets
                // the next free id, while one read by find keeps its id and is overwritten.
                return "INSERT OR REPLACE INTO `UnitPractice` (`id`,`uid`,`book_id`,`unit_id`,`last_lesson_id`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnitPracticeDb value) {
                stmt.bindLong(1, value.getId());
                bindString(stmt, 2, value.getUid());
                bindString(stmt, 3, value.getBookId());
                bindString(stmt, 4, value.getUnitId());
                bindString(stmt, 5, value.getLastLessonId());
            }
        };
    }

    /**
     * Null strings must be bound with bindNull, because bindString rejects null.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(UnitPracticeDb unitPractice) {
        // Without setTransactionSuccessful, endTransaction rolls the insert back, for example when
        // the adapter throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUnitPracticeDb.insert(unitPractice);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UnitPracticeDb find(String uid, String bookId, String unitId) {
        final String _sql = "SELECT * FROM UnitPractice WHERE uid = ? AND book_id = ? AND unit_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The keys bind in order to placeholders 1 to 3. A null key binds as NULL, and because a
        // comparison such as uid = NULL is never true in SQL, find then returns null.
        for (String arg : new String[]{uid, bookId, unitId}) {
            if (arg == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, arg);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            UnitPracticeDb _result = null;
            // Only the first row is read; with LIMIT 1 and no ORDER BY, SQLite decides which of
            // several matching rows is returned.
            if (_cursor.moveToFirst()) {
                _result = new UnitPracticeDb();
                _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
                _result.setUid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
                _result.setBookId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "book_id")));
                _result.setUnitId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id")));
                _result.setLastLessonId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_lesson_id")));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released back to Room's pool even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
