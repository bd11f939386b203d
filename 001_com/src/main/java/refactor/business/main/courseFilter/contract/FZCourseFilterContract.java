/*
 * Declares the view and presenter pair for a filtered course list. The view is tied to its
 * presenter type through FZIBaseView<IPresenter> and also takes the FZIListDataView role. The
 * presenter exposes the request parameters, filter tags, sort setting and loaded videos that the
 * view reads back.
 */
package refactor.business.main.courseFilter.contract;

import java.util.HashMap;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;

public interface FZCourseFilterContract {

    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {

        void showFilterTags();

        void showError();

        void showList(boolean hasMore);
    }

    interface IPresenter extends FZIBasePresenter {

        HashMap<String, String> getParams();

        boolean isStrategy();

        List<FZIFilterTag> getFilterTags();

        boolean isGroupTask();

        /**
         * The sort is a plain int code, and this interface does not fix which values are accepted.
         */
        void setSort(int type);

        String getType();

        String getCategoryId();

        List<FZICourseVideo> getVideos();

        String getModuleName();

        /**
         * loadMore false starts again from the first page.
         */
        void loadPage(boolean loadMore);

        void addParams(HashMap<String, String> params);
    }
}
