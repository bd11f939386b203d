/*
 * Pairs an album list view, which shows categories, an empty state or loading, with a presenter
 * that adds nothing to its base.
 */
package refactor.business.main.album;

import refactor.common.base.FZIBasePresenter;
import java.util.List;
import refactor.common.base.FZIBaseView;

public interface AlbumListContract {
    interface Presenter extends FZIBasePresenter {
    }

    interface View extends FZIBaseView<AlbumListContract.Presenter> {
        void showCategories(List<AlbumListCategory> categoryList);

        void showEmpty();

        void showLoading();
    }
}
