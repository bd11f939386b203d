package refactor.business.main.view.tab_dub.contract;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZBasicCategory;
import refactor.business.main.model.bean.FZCourseRank;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 配音tab: the category pages of the header and the recommended ranks of the first list.
 */
public interface FZTabDubContract {

    interface View extends FZIBaseView<Presenter> {

        void showCategories(List<List<FZBasicCategory>> categories);

        void showTabs(ArrayList<FZCourseRank> tabs);

        void showError(String error);
    }

    interface Presenter extends FZIBasePresenter {
    }
}
