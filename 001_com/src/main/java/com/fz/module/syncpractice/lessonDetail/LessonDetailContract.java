/*
 * Defines the view and presenter pair of the lesson detail screen. The view shows list data and
 * has a showLesson method, while the presenter's loadLesson takes a music type and getEntity
 * returns the lesson as a LessonDetailEntity.
 */
package com.fz.module.syncpractice.lessonDetail;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;

public interface LessonDetailContract {

    interface View extends IBaseView<LessonDetailContract.Presenter>, BaseListDataView {

        /**
         * Lets the presenter show the lesson it has loaded.
         */
        void showLesson();
    }

    interface Presenter extends IBasePresenter {

        LessonDetailEntity getEntity();

        void loadLesson(String musicType);

    }
}
