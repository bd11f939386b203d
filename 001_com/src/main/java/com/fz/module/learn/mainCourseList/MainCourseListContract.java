/*
 * Binds the shared list-data view and presenter contract to main-course items, and adds no members
 * of its own to either side.
 */
package com.fz.module.learn.mainCourseList;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.learn.home.viewholder.courseVideo.MainCourseVH;

public interface MainCourseListContract {

    interface View extends ListDataContract.View<Presenter> {
    }

    interface Presenter extends ListDataContract.Presenter<MainCourseVH.MainCourse> {
    }
}
