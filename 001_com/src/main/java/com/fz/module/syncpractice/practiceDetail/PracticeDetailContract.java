/*
 * Defines the practice detail view and presenter on the shared list-data contract, with Object as
 * the item type. The presenter adds the book and reports the book id, title, page source, svip ad
 * and whether all books are added.
 */
package com.fz.module.syncpractice.practiceDetail;

import com.fz.lib.base.mvp.ListDataContract;

public interface PracticeDetailContract {

    interface View extends ListDataContract.View<PracticeDetailContract.Presenter> {
        void showProgress();

        void hideProgress();

        void showAddSuccess();
    }

    interface Presenter extends ListDataContract.Presenter<Object> {
        String getPageFrom();

        void addBook();

        boolean isAllBooksAdded();

        String getBookId();

        OpenSvipDialog.OpenSvipAd getSvipAd();

        String getBookTitle();
    }
}
