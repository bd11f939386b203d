/*
 * Pairs a presenter that adds no methods of its own with a view that reports loading and its
 * failure, and opens a course, a purchased course or a collage url.
 */
package com.fz.module.maincourse.mainJump;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface MainCourseJumpContact {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {

        void onLoadStart();

        void onLoadFailed();

        void openCourse(String courseId);

        void openPurchasedCourse(String courseId);

        void openCollage(String collageUrl);

    }
}
