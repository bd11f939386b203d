/*
 * Binds the shared list view and presenter contracts to MoreMainCourse items, with no methods of
 * its own.
 */
package com.fz.module.maincourse.moreMainCourseList;

import com.fz.lib.base.mvp.ListDataContract;

public interface MoreMainCourseListContract {

    interface View extends ListDataContract.View<Presenter> {

    }

    interface Presenter extends ListDataContract.Presenter<MoreMainCourse> {

    }
}
