package com.fz.module.minivideo.detail.comment;

/**
 * Result of sending a comment; a failure carries the message to show.
 */
public enum CommentStatus {
    SUCCESS, FAIL;

    private String msg;

    public CommentStatus setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getMsg() {
        return msg;
    }
}
