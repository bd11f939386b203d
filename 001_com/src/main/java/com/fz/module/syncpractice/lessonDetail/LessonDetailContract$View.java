package com.fz.module.syncpractice.lessonDetail;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;

public interface LessonDetailContract$View extends IBaseView<LessonDetailContract$Presenter>, BaseListDataView {

    /**
     * Lets the presenter switch the view to its empty state for the lesson.
     */
    void showLessonEmpty();
}
