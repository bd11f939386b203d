/*
 * Extends the shared list contract for PurchasedMainCourse items and adds one presenter action
 * that adds a given course to a plan.
 */
package com.fz.module.maincourse.purchasedList;

import com.fz.lib.base.mvp.ListDataContract;

public interface PurchasedMainCourseContract {

    interface Presenter extends ListDataContract.Presenter<PurchasedMainCourse> {

        void addPlan(PurchasedMainCourse course);
    }

    interface View extends ListDataContract.View<Presenter> {

    }
}
