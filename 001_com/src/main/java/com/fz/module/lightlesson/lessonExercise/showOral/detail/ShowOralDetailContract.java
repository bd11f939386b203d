/*
 * Declares the oral show detail pair: the presenter adds no methods of its own, and the view shows
 * one work or an error text.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.detail;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;

public interface ShowOralDetailContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
        void showMyWork(LessonMyWorkEntity entity);

        void showError(String error);
    }
}
