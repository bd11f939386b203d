package refactor.business.classTask.srtSearch;

import java.util.List;
import java.util.Map;

import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface SrtSearchContract {
    interface View extends FZIBaseView<Presenter> {
        void stopLoading();

        void showHistoryWords(List<String> historyList);

        void setKeyword(String keyword);

        void showHistoryAndHotWords(List<String> historyList, List<String> hotList);

        void showResultState(boolean hasMore);
    }

    interface Presenter extends FZIBasePresenter {

        List<SrtSearchResult> getResults();

        /**
         * Extra filters travel as string key-value pairs beside the keyword.
         */
        void search(String keyword, Map<String, String> filterParams);

        /**
         * Selects the first value of every category again.
         */
        void selectFirstCategoryValues();

        /**
         * Fetches the next page into the list that getResults returns.
         */
        void loadNextPage();

        /**
         * Re-reads the selection state of the results.
         */
        void refreshResults();

        List<FZCourseFilterTag> getCategoryList();

        void clearHistory();
    }
}
