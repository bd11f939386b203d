package refactor.business.classTask.srtSearch;

import java.util.List;
import java.util.Map;

import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for subtitle search with history, suggestions, category filters and paged results.
 */
public interface SrtSearchContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView{
        void showKeyword(String keyWord);
        void showHistory(List<String> list);
        void showSuggestions(List<String> tags, List<String> titles);
    }

    interface Presenter extends FZIBasePresenter{

        List<SrtSearchResult> getDataList();

        /**
         * Extra filters travel as string key-value pairs beside the keyword.
         */
        void search(String keyword, Map<String, String> params);
        void resetFilterTag();

        /**
         * Fetches the next page into the list that getDataList returns.
         */
        void loadMore();

        List<FZCourseFilterTag> getCategoryList();

        void clearHistory();

        void updateIsSelected();
    }
}
