/*
 * Binds the shared list view and presenter contracts to MyMainCourse items, adding no methods of
 * its own.
 */
package com.fz.module.maincourse.myMainCourse;

import com.fz.lib.base.mvp.ListDataContract;

public interface MyMainCourseContract {

    interface View extends ListDataContract.View<Presenter> {

    }

    interface Presenter extends ListDataContract.Presenter<MyMainCourse> {

    }
}
