/*
 * Holds the publisher list that AddBookPresenter builds and AddBookFragment hands to its adapter.
 * The list is kept by reference, not copied.
 */
package com.fz.module.syncpractice.addBook;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AddBookData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<AddBookPublishVH.AddBookPublish> publishes;

    public AddBookData(List<AddBookPublishVH.AddBookPublish> publishes) {
        this.publishes = publishes;
    }

    public List<AddBookPublishVH.AddBookPublish> getPublishes() {
        return publishes;
    }
}
