/*
 * Pairs a list view with a presenter of MoreLightLessonCourse items that is told when the row at a
 * position becomes selected or unselected.
 */
package com.fz.module.lightlesson.moreLightLessonList;

import com.fz.lib.base.mvp.ListDataContract;

public interface MoreLightCourseListContract {

    interface View extends ListDataContract.View<Presenter> {

    }

    interface Presenter extends ListDataContract.Presenter<MoreLightLessonCourse> {
        void onSelected(int position);

        void onUnselected(int position);
    }
}
