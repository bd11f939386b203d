/*
 * Declares the grading settings contract: the view shows a course's grade config or an error
 * without a message, and the presenter turns scored reading on or off.
 */
package com.fz.module.lightlesson.lessonGradeSetting;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.lessonGradeSetting.data.GradeConfigEntity;

public interface LessonGradeContact {

    interface Presenter extends IBasePresenter {
        public void setVoiceMarkEnabled(boolean enable);
    }

    interface View extends IBaseView<Presenter> {
        public void showGradeConfig(GradeConfigEntity entity);

        public void showError();
    }
}
