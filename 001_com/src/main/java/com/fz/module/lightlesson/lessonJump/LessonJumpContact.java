/*
 * Declares a presenter with no methods of its own and a view that opens a lesson, its purchased
 * page or a url, or reports failure.
 */
package com.fz.module.lightlesson.lessonJump;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface LessonJumpContact {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
        void openLesson(String lessonCourseId);
        void onLoadError();
        void openPurchased(String lessonCourseId);
        void openCollage(String url);
    }
}
