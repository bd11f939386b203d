package refactor.business.main.courseFilter.contract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;

/**
 * View and presenter contract for the course filter screen; the presenter holds filter parameters
 * and the loaded course list.
 */
public interface FZCourseFilterContract {

    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {

        void showCategoryIds(ArrayList<String> ishowIds);
    }

    interface IPresenter extends FZIBasePresenter {

        void setEdit(boolean edit);

        List<FZIFilterTag> getCategories();

        String getFrom();

        String getCategoryId();

        String getCategoryType();

        void loadData(boolean isRefresh);

        /**
         * Adds one filter key and its value to the parameters used by later loads.
         */
        void addFilterParams(String key, String values);

        void setIsStrate(boolean isStrate);

        boolean isStrate();

        void setCategoryParams(String ishowCategoryIds, String ishowCategories, String ishowCategoryId, String ishowCategory);

        /**
         * Adds every entry of the map as a filter parameter.
         */
        void addFilterParams(HashMap<String, String> map);

        void setNatureId(String id);

        void setIshowId(int ishowId);

        boolean isEdit();

        List<FZICourseVideo> getData();
    }
}
