/*
 * Defines the view and presenter pair of the book management screen. The view shows list data,
 * shows or hides progress and clears its selection, and the presenter holds the textbooks and
 * refreshes or removes them.
 */
package com.fz.module.syncpractice.bookManager;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import java.util.List;

public interface BookManageContract {

    interface View extends IBaseView<BookManageContract.Presenter>, BaseListDataView {
        void clearSelection();

        void hideProgress();

        void showProgress();
    }

    interface Presenter extends IBasePresenter {
        List<TextBookEntity> getTextBooks();
        void refresh();
        void remove();
    }
}
