package refactor.business.main.courseFilter.contract;

import java.util.List;

import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * View and presenter contract for the course nature picker.
 */
public interface FZCourseNatureContract {

    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {

        void showNatures(List<FZCourseNature> data);
    }

    interface IPresenter extends FZIBasePresenter {

        List<FZCourseNature> getData();

        /**
         * Marks the item at position as selected and returns its child entries.
         */
        List<FZCourseNature.FZCourseNatureChild> setSelect(int position);
    }
}
