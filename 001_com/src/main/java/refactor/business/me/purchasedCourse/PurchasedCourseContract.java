package refactor.business.me.purchasedCourse;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 已购课程: the purchased-course screen shows one tab per category the server returns.
 */
public interface PurchasedCourseContract {

    interface View extends FZIBaseView<Presenter> {

        void showLoading();

        void showError();

        void showEmpty();

        void showCategories(List<PurchasedCourseCategory> categories);
    }

    interface Presenter extends FZIBasePresenter {

        void loadCategories();

        /**
         * 1 for the purchased courses, 2 for the user's own ("我的").
         */
        int getType();
    }
}
