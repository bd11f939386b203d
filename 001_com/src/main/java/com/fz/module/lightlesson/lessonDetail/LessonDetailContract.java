/*
 * Defines the MVP contract for the lesson detail screen. The presenter loads the detail and
 * exposes the ids and flags the screen was opened with. The view shows loading, error, wait-dialog
 * and list states, and starts lesson playback or evaluation.
 */
package com.fz.module.lightlesson.lessonDetail;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.DubDataEntity;

public interface LessonDetailContract {

    interface Presenter extends IBasePresenter {

        void loadLessonDetail();

        String getLessonDetailId();

        String getCourseId();

        boolean isTodayLesson();

        boolean isTryListen();
    }

    interface View extends IBaseView<Presenter>{
        void showLoading();

        void showError();

        void startLessonPlay(String courseId, String detailId, String videoId, String videoUrl, boolean isTodayLesson);

        void startEvaluation(DubDataEntity entity, String courseId, String detailId, String uuid);

        void showWaitDialog();

        void hideWaitDialog();

        void refreshList();

        void showLessonDetail(LessonDetail lessonDetail);

    }
}
