/*
 * DAO contract: insert a praise row, or find one by uid and comment id.
 */
package com.fz.module.minivideo.data.source.local.db;

public interface MiniVideoCommentPraiseDao {

    void insertPraise(MiniVideoCommentPraiseDb praise);

    MiniVideoCommentPraiseDb queryPraise(String uid, String commentId);
}
