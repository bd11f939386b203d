/*
 * Declares a view that shows loading, error, empty, or a list of MainCourseCategory with a string
 * param, and a presenter that adds nothing to IBasePresenter.
 */
package com.fz.module.maincourse.moreMainCourse;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface MoreMainCourseContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showCategories(List<MainCourseCategory> bookCategories, String param);

        void showError();

        void showEmpty();
    }

    interface Presenter extends IBasePresenter {

    }
}
