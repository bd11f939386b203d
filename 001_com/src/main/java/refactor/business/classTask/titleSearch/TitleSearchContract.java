package refactor.business.classTask.titleSearch;

import java.util.List;
import java.util.Map;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface TitleSearchContract {
    interface View extends FZIBaseView<Presenter> {
        void startRefresh();

        void finishRefresh();

        void finishLoadMore();

        void setHasMore(boolean hasMore);

        void notifyDataChanged();

        void showFilters(List<FilterData> filterList);
    }

    interface Presenter extends FZIBasePresenter {

        List<FZICourseVideo> getVideos();

        /**
         * Filters are held as string key-value pairs.
         */
        Map<String, String> getFilterParams();

        /**
         * Copies the selected filter items into the filter params.
         */
        void collectFilterParams();

        void reload();

        void loadNextPage();

        /**
         * Re-reads which videos are picked for the task.
         */
        void refreshSelection();

        void refreshMainView();
    }

    /**
     * Tells the hosting screen that the picked count may have changed.
     */
    interface MainView {
        void refreshSelectedCount();
    }
}
