/*
 * Binds the shared list view and presenter contracts to MainCourse items, adding no methods of its
 * own.
 */
package com.fz.module.maincourse.courseList;

import com.fz.lib.base.mvp.ListDataContract;

public interface MainCourseListContract {

    interface View extends ListDataContract.View<Presenter> {

    }

    interface Presenter extends ListDataContract.Presenter<MainCourse> {

    }
}
