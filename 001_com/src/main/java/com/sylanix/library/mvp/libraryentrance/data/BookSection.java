/*
 * Section display state: title, expanded flag, grid size, books and position.
 */
package com.sylanix.library.mvp.libraryentrance.data;

import java.util.List;

public class BookSection {

    public String title;
    public boolean expanded;
    public int rowCount;
    public int columnCount;
    public List<BookData> books;
    public int position;

    public BookSection(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * True only with three or more books; null or two or fewer books give false.
     */
    public boolean hasMultipleBooks() {
        return books != null && books.size() > 2;
    }
}
