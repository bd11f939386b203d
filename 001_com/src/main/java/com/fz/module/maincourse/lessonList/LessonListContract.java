/*
 * Combines the base view with IListView for a lesson list. The presenter supplies the
 * LessonListItem list, the course and unit ids and two flags. It also has actions to report the
 * schedule and refresh lesson status.
 */
package com.fz.module.maincourse.lessonList;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.ui.refreshview.IListView;

import java.util.List;

public interface LessonListContract {

    interface View extends IBaseView<Presenter>, IListView {

    }

    interface Presenter extends IBasePresenter {

        List<LessonListItem> getItems();

        String getMainCourseId();

        String getUnitId();

        boolean isReportHidden();

        boolean isExerciseEnabled();

        void reportSchedule();

        void refreshLessonStatus();
    }
}
