/*
 * Pairs a view that switches between loading, content and error states with a presenter started
 * through start(). Results reach the view as a List of FZCourseNature through showNatures.
 */
package refactor.business.main.courseFilter.contract;

import java.util.List;

import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZCourseNatureContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showLoading();

        void showContent();

        void showError();

        void showNatures(List<FZCourseNature> data);
    }

    interface IPresenter extends FZIBasePresenter {

        /**
         * Loads the natures.
         */
        void start();
    }
}
