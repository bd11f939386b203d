package refactor.common.base;

import java.util.List;

import refactor.common.baseUi.FZIListDataView;

/**
 * Contract of the paged list screens: FZListDataFragment shows what FZListDataPresenter loads.
 */
public interface FZListDataContract {

    interface View<P> extends FZIBaseView<P>, FZIListDataView {

        /**
         * Shows the loaded list; isHasMore says whether another page can be loaded.
         */
        void showList(boolean isHasMore);

        void showError();
    }

    interface Presenter<D> extends FZIBasePresenter {

        List<D> getDataList();

        void refresh();

        void loadMore();
    }
}
