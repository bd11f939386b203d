/*
 * An immutable list item that carries only a comment section title, set once in the constructor.
 */
package com.fz.module.dub.showDetail.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class CommentTitle {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;

    public CommentTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
