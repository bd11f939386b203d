/*
 * Defines the view and presenter pair of the textbook list. The view shows list data, and the
 * presenter returns the books it holds as TextBookEntity items and offers loadMore.
 */
package com.fz.module.syncpractice.booklist;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import java.util.List;

public interface TextBookListContract {

    interface View extends IBaseView<TextBookListContract.Presenter>, BaseListDataView {
    }

    interface Presenter extends IBasePresenter {

        void loadMore();

        List<TextBookEntity> getBooks();
    }
}
