package com.fz.module.syncpractice.addBook;

import com.fz.lib.base.mvp.IBaseView;

/**
 * View side of the add-book screen. It shows loading, empty, or the list of publishes.
 */
public interface AddBookContract$View extends IBaseView<AddBookContract$Presenter> {

    void showLoading();

    void showEmpty();

    void showPublishes(AddBookData data);
}
