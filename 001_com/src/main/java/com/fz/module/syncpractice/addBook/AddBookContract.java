/*
 * Pairs a presenter that adds no methods of its own with a view that shows loading, an empty state
 * or loaded AddBookData.
 */
package com.fz.module.syncpractice.addBook;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.base.mvp.IBasePresenter;

public interface AddBookContract {

    interface View extends IBaseView<AddBookContract.Presenter> {

        void showLoading();

        void showEmpty();

        void showPublishes(AddBookData data);
    }

    interface Presenter extends IBasePresenter {
    }
}
