/*
 * Pairs a book management presenter, which loads, exposes and removes sync practice books, with a
 * list-data view that shows and hides progress and finishes after a removal.
 */
package refactor.business.main.publishingHome.manage;

import com.fz.lib.base.mvp.IBasePresenter;
import java.util.List;
import refactor.business.main.publishingHome.view.viewholder.SyncPracticeBookVH;
import com.fz.lib.base.mvp.IBaseView;
import refactor.common.baseUi.FZIListDataView;

public interface BookManageContract {
    interface Presenter extends IBasePresenter {
        void loadBooks();

        void remove();

        List<SyncPracticeBookVH.Book> getBooks();
    }

    interface View extends IBaseView<BookManageContract.Presenter>, FZIListDataView {
        void finishAfterRemove();

        void hideProgress();

        void showProgress();
    }
}
