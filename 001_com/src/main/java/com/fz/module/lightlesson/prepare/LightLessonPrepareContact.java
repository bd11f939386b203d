/*
 * Declares one presenter action, loadLessonCheck, and view callbacks that display a
 * LessonCheckEntity or a loading or error state.
 */
package com.fz.module.lightlesson.prepare;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;

public interface LightLessonPrepareContact {

    interface View extends IBaseView<Presenter> {
        void showLessonCheck(LessonCheckEntity data);

        void showLoading();

        void showError();
    }

    interface Presenter extends IBasePresenter {
        void loadLessonCheck();
    }
}
