/*
 * Course introduction contract: the view shows a CourseIntroduce, and the presenter is told when
 * the video, teacher and explain parts complete.
 */
package com.fz.module.lightlesson.courseIntroduce;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface CourseIntroduceContract {

    interface Presenter extends IBasePresenter {
        void onVideoCompleted();

        void onTeacherCompleted();

        void onExplainCompleted();
    }

    interface View extends IBaseView<Presenter> {
        void showCourseIntroduce(CourseIntroduce courseIntroduce);
    }
}
