package com.fz.module.secondstudy.share;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for sharing a second-study course.
 */
public interface SecondStudyShareContract {

    interface Presenter extends IBasePresenter {
        void shareCourse(int courseId);
    }

    interface View extends IBaseView<Presenter> {
        void showShareExtra(SecondStudyShareExtra extra);
    }
}
