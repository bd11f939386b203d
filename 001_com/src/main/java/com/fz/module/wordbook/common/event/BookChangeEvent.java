/*
 * Event value carrying either a changed flag or a book id. Each constructor sets only one of them,
 * leaving the other false or null.
 */
package com.fz.module.wordbook.common.event;

import com.meituan.robust.ChangeQuickRedirect;

public class BookChangeEvent {
    private boolean changed;
    private String bookId;

    public BookChangeEvent(boolean changed) {
        this.changed = changed;
    }

    public BookChangeEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public boolean isChanged() {
        return changed;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
