package refactor.business.main.contract;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * VIP专区: the VIP page's modules (banner, course, album and audio rows).
 */
public interface FZVipDivisionContract {

    interface View extends FZIBaseView<Presenter> {

        void clearModules();

        void showLoading();

        void showContent();

        void showEmpty();

        void showError();

        void showBanner(FZHomeWrapper homeWrapper, String valueTag, int position);

        void showCourses(FZHomeWrapper homeWrapper, String valueTag, int position);

        /**
         * Redraws a module already shown, after its "change" request.
         */
        void updateCourses(FZHomeWrapper homeWrapper, String valueTag, int position);

        void openCourseFilter(FZHomeWrapper info);

        void openSecondaryCourseFilter(FZHomeWrapper info);

        void openCourseList(FZHomeWrapper info);

        void setHasMore(boolean hasMore);
    }

    interface Presenter extends FZIBasePresenter {

        void start();

        /**
         * Opens the full list of the module with this key.
         */
        void showMoreCourses(String key);

        /**
         * Loads another batch of the module with this key.
         */
        void changeCourses(String key);
    }
}
