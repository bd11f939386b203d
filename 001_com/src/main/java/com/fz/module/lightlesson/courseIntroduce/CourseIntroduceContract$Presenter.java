package com.fz.module.lightlesson.courseIntroduce;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Callbacks fired after the user opens each intro step.
 */
public interface CourseIntroduceContract$Presenter extends IBasePresenter {
    void onVideoCompleted();

    void onTeacherCompleted();

    void onExplainCompleted();
}
