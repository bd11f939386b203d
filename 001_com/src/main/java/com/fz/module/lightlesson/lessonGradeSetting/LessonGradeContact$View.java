package com.fz.module.lightlesson.lessonGradeSetting;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.lessonGradeSetting.data.GradeConfigEntity;

public interface LessonGradeContact$View extends IBaseView<LessonGradeContact$Presenter> {
    /**
     * Called with the loaded config; replaces the loading placeholder.
     */
    public void showGradeConfig(GradeConfigEntity entity);

    /**
     * Shown on load or save failure.
     */
    public void showError();
}
