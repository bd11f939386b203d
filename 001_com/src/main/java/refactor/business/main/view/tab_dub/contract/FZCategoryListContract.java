package refactor.business.main.view.tab_dub.contract;

import java.util.ArrayList;

import refactor.business.main.model.bean.FZCourseRank;
import refactor.common.base.FZListDataContract;

/**
 * One course list of the dub tab (recommended, newest or hottest).
 */
public interface FZCategoryListContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZCourseRank> {

        /**
         * While set, subscribe does not load: the list was handed in through setData.
         */
        void setSuppressLoad(boolean suppressLoad);

        void setData(int start, ArrayList<FZCourseRank> dataList);
    }
}
