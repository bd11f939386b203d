package com.fz.module.minivideo.detail.comment;

/**
 * Actions on a comment or reply row. A holder reports them here; each screen handles the ones it
 * offers.
 */
public interface CommentListener {

    default void onCommentClicked(MiniVideoComment comment) {
    }

    /** source: the comment the reply goes under, or null for a reply to target itself. */
    default void onReplyClicked(MiniVideoComment target, MiniVideoComment source) {
    }

    default void onCommentCreated(MiniVideoComment comment) {
    }

    default void onCommentLiked(MiniVideoComment comment) {
    }

    default void onCommentReported(MiniVideoComment comment) {
    }

    default void onDelete(MiniVideoComment comment) {
    }

    default void onShowAllReplies(MiniVideoComment comment) {
    }
}
