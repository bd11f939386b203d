package refactor.business.learn.contract;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for learn search; the view supplies the keyword and hint, the presenter keeps results
 * and history.
 */
public interface FZLearnSearchContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void setLoadMoreVisible(boolean visible);

        String getKeyword();

        String getSearchHint();
    }

    interface Presenter extends FZIBasePresenter {
        List<Object> getResultList();

        List<String> getHistoryList();

        int getSearchType();

        void search(String keyword);

        /**
         * Loads the next page of results for the current keyword.
         */
        void loadMore();

        void clearHistory();
    }
}
