package refactor.business.main.seriesList;

import java.util.List;

import refactor.business.main.home.HomeCategoryVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * One page of a series list: the courses under one filter, with a category bar above them.
 */
public interface SeriesListItemContract {

    interface View extends FZListDataContract.View<Presenter> {

        void showCategories(List<HomeCategoryVH.HomeCategory> categories);
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {

        String getPageName();

        /**
         * Reloads the list from the first page with the given filter.
         */
        void switchFilter(String filter);
    }
}
