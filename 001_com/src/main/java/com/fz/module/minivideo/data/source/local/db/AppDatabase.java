/*
 * Abstract Room database type whose only exposed data access is the comment-praise DAO.
 */
package com.fz.module.minivideo.data.source.local.db;

import androidx.room.RoomDatabase;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class AppDatabase extends RoomDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract MiniVideoCommentPraiseDao getPraiseDao();
}
