package com.fz.module.lightlesson.lessonGradeSetting;

import com.fz.lib.base.mvp.IBasePresenter;

public interface LessonGradeContact$Presenter extends IBasePresenter {
    /**
     * Saves the voice mark setting for the course.
     */
    public void setVoiceMarkEnabled(boolean enable);
}
