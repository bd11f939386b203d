package com.fz.module.syncpractice.practiceDetail;

import com.fz.lib.base.mvp.ListDataContract$Presenter;

/**
 * Presenter for the book detail list, whose items are mixed Detail and Unit objects.
 */
public interface PracticeDetailContract$Presenter extends ListDataContract$Presenter<Object> {
    String getPageFrom();

    void addBook();

    boolean isAllBooksAdded();

    String getBookId();

    OpenSvipDialog.OpenSvipAd getSvipAd();

    String getBookTitle();
}
