package com.fz.module.lightlesson.lessonExercise.showOral.detail;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;

public interface ShowOralDetailContract$View extends IBaseView<ShowOralDetailContract$Presenter> {
    /**
     * Receives the loaded work; showError gets a message instead.
     */
    void showMyWork(LessonMyWorkEntity entity);

    void showError(String error);
}
