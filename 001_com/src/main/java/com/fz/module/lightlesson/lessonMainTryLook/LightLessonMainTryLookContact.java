/*
 * MVP contract for the try-look lesson screen. The view asks the presenter to load lessons and is
 * told to show loading, error, empty or a loaded task entity. The presenter also exposes a lesson
 * list and a level number for the view to read.
 */
package com.fz.module.lightlesson.lessonMainTryLook;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.fz.module.lightlesson.lessonHome.LessonHomeLesson;

import java.util.List;

public interface LightLessonMainTryLookContact {

    interface Presenter extends IBasePresenter {

        void loadLessons();

        /**
         * The presenter holds the lesson list; the view reads it from here.
         */
        List<LessonHomeLesson> getLessons();

        int getLevel();
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showError();

        void showEmpty();

        void showData(FZClassTaskEntity fzClassTaskEntity);
    }
}
