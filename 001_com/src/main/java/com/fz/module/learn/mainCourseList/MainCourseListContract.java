package com.fz.module.learn.mainCourseList;

import com.fz.lib.base.mvp.ListDataContract;

public interface MainCourseListContract {

    /**
     * Adds nothing to the shared list view contract.
     */
    interface View extends ListDataContract.View<Presenter> {
    }

    /**
     * Uses the raw ListDataContract presenter, so no item type is fixed here.
     */
    interface Presenter extends ListDataContract.Presenter {
    }
}
