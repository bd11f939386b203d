package refactor.business.classTask.titleSearch;

import java.util.List;
import java.util.Map;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for searching course videos by title, with sort filters and selection.
 */
public interface TitleSearchContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView{
        void showFilters(List<FilterData> list);

        void showEmpty();
    }

    interface Presenter extends FZIBasePresenter{

        List<FZICourseVideo> getDataList();

        /**
         * Sort filters are held as string key-value pairs.
         */
        Map<String, String> getSortFilterMap();

        void updateFilter();

        void refresh();

        void loadMore();

        void updateCheck();

        void updateSelectCount();
    }

    /**
     * Tells the hosting screen that the search was reset.
     */
    interface MainView{
        void onSearchReset();
    }
}
