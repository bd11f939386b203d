/*
 * Contract for storing a comment-praise record and looking one up by user id and comment id.
 */
package com.fz.module.minivideo.data.source.local;

import com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDb;

public interface IMiniVideoLocalDataSource {

    void savePraise(MiniVideoCommentPraiseDb praise);

    MiniVideoCommentPraiseDb queryPraise(String uid, String commentId);
}
