/*
 * Read-only pair of category id and name; BookListFragment uses the id as tab title and the name
 * to pick the default tab.
 */
package com.fz.module.wordbook.book.list;

import com.meituan.robust.ChangeQuickRedirect;

public class BookListCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String name;

    public BookListCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
