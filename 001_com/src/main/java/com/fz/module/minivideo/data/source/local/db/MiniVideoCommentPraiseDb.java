/*
 * Plain entity for one praise row: who praised (uid), which comment, and the row id. praiseId
 * stays 0 until set, and 0 tells the insert to let SQLite pick the id.
 */
package com.fz.module.minivideo.data.source.local.db;

import com.meituan.robust.ChangeQuickRedirect;

public class MiniVideoCommentPraiseDb {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String commentId;
    private int praiseId;
    private String uid;

    public MiniVideoCommentPraiseDb(String uid, String commentId) {
        this.uid = uid;
        this.commentId = commentId;
    }

    public void setPraiseId(int praiseId) {
        this.praiseId = praiseId;
    }

    public int getPraiseId() {
        return this.praiseId;
    }

    public String getUid() {
        return this.uid;
    }

    public String getCommentId() {
        return this.commentId;
    }
}
