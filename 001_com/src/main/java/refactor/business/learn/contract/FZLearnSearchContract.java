package refactor.business.learn.contract;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for learn search; the view supplies the keyword and hint, the presenter keeps results
 * and history.
 */
public interface FZLearnSearchContract {
    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showResult();

        /**
         * Shows the search history, or hides it when it is empty.
         */
        void showSearchHistory(boolean isEmpty);

        /**
         * Shows the results; hasMore allows loading another page.
         */
        void showList(boolean hasMore);

        void showEmpty();

        void showError();

        /**
         * The tag the presenter puts on courses that must be bought.
         */
        String getNeedBuyTag();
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
