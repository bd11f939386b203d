package com.fz.module.lightlesson.purchasedList;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Pairs a list view with a presenter of purchased courses that also loads the express entry.
 */
public interface PurchasedLightCourseContract {

    interface View extends ListDataContract.View<Presenter> {
        void addExpressView(String courseId);
    }

    interface Presenter extends ListDataContract.Presenter<PurchasedLightCourse> {
        void loadExpress();
    }
}
