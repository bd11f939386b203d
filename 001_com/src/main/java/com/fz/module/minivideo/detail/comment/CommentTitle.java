package com.fz.module.minivideo.detail.comment;

/**
 * A section title in the comment list, e.g. hot or newest comments.
 */
public class CommentTitle {

    private final String title;

    public CommentTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
