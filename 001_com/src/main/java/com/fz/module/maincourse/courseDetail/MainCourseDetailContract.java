/*
 * Declares a course detail screen. Its view shows loading, error or a MainCourseDetail, and
 * toggles load-more from a hasMore flag. Its presenter adds nothing to IBasePresenter.
 */
package com.fz.module.maincourse.courseDetail;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Marked deprecated.
 */
@Deprecated
public interface MainCourseDetailContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError();

        void showDetail(MainCourseDetail detail);

        void setLoadMoreEnabled(boolean hasMore);
    }


    interface Presenter extends IBasePresenter {

    }
}
