/*
 * Declares the view and presenter of a lesson screen: the view shows a loading state, the lesson
 * info carried by a MainLessonCheckEntity, or an error.
 */
package com.fz.module.maincourse.prepare;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface LightLessonPrepareContact {
    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showLessonInfo(MainLessonCheckEntity entity);

        void showError();
    }

    /**
     * Adds nothing beyond the base presenter.
     */
    interface Presenter extends IBasePresenter {

    }

}
