/*
 * Room-style DAO over the CommentPraise table, using the RoomDatabase passed to the constructor.
 * insertPraise binds an entity's id, uid and comment id into an INSERT OR REPLACE statement inside
 * a transaction. queryPraise binds the two lookup values into a pooled query and maps the first
 * matching row back into an entity.
 */
package com.fz.module.minivideo.data.source.local.db;

import android.database.Cursor;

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

public final class MiniVideoCommentPraiseDao_Impl implements MiniVideoCommentPraiseDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RoomDatabase database;
    /**
     * Reusable insert statement owned by this DAO; bind fills its three placeholders from one
     * entity.
     */
    private final EntityInsertionAdapter<MiniVideoCommentPraiseDb> insertionAdapter;

    public MiniVideoCommentPraiseDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, obj}, this, changeQuickRedirect, false, 12932, new Class[]{SupportSQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Untyped entry point from the adapter; it casts and delegates to the typed bind
                // below.
                bind(supportSQLiteStatement, (MiniVideoCommentPraiseDb) obj);
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, MiniVideoCommentPraiseDb miniVideoCommentPraiseDb) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, miniVideoCommentPraiseDb}, this, changeQuickRedirect, false, 12931, new Class[]{SupportSQLiteStatement.class, MiniVideoCommentPraiseDb.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A praiseId of 0 becomes NULL through nullif in the query, so SQLite assigns a
                // fresh autoincrement id; a nonzero id replaces the row with that id.
                supportSQLiteStatement.bindLong(1, miniVideoCommentPraiseDb.getPraiseId());
                // Null fields are stored as SQL NULL, matching the nullable uid and comment_id
                // columns.
                if (miniVideoCommentPraiseDb.getUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, miniVideoCommentPraiseDb.getUid());
                }
                if (miniVideoCommentPraiseDb.getCommentId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, miniVideoCommentPraiseDb.getCommentId());
                }
            }

            @Override
            public String createQuery() {
                // Because uid and comment_id carry no unique constraint, saving the same pair
                // twice with id 0 adds a second row rather than replacing the first.
                return "INSERT OR REPLACE INTO `CommentPraise` (`id`,`uid`,`comment_id`) VALUES (nullif(?, 0),?,?)";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "delete from CommentPraise where uid = ? and comment_id = ?";
            }
        };
    }

    @Override // com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDao
    public void insertPraise(MiniVideoCommentPraiseDb miniVideoCommentPraiseDb) {
        if (PatchProxy.proxy(new Object[]{miniVideoCommentPraiseDb}, this, changeQuickRedirect, false, 12928, new Class[]{MiniVideoCommentPraiseDb.class}, Void.TYPE).isSupported) {
            return;
        }
        // The insert runs in its own transaction and is committed only if insert returns without
        // throwing; otherwise endTransaction in finally rolls it back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(miniVideoCommentPraiseDb);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDao
    public MiniVideoCommentPraiseDb queryPraise(String uid, String commentId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, commentId}, this, changeQuickRedirect, false, 12930, new Class[]{String.class, String.class}, MiniVideoCommentPraiseDb.class);
        if (proxy.isSupported) {
            return (MiniVideoCommentPraiseDb) proxy.result;
        }
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select `CommentPraise`.`id` AS `id`, `CommentPraise`.`uid` AS `uid`, `CommentPraise`.`comment_id` AS `comment_id` from CommentPraise where uid = ? and comment_id = ?", 2);
        // A null argument binds NULL, and since uid = NULL is never true in SQL, such a lookup
        // finds nothing and returns null.
        if (uid == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, uid);
        }
        if (commentId == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, commentId);
        }
        this.database.assertNotSuspendingTransaction();
        MiniVideoCommentPraiseDb miniVideoCommentPraiseDb = null;
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int commentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_id");
            // Only the first row is read; when one pair has duplicate rows, SQLite decides which
            // of them comes back.
            if (cursor.moveToFirst()) {
                miniVideoCommentPraiseDb = new MiniVideoCommentPraiseDb(cursor.getString(uidIndex), cursor.getString(commentIdIndex));
                // The id is not a constructor argument, so it is set afterwards to give callers
                // the stored row id.
                miniVideoCommentPraiseDb.setPraiseId(cursor.getInt(idIndex));
            }
            return miniVideoCommentPraiseDb;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
