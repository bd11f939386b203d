package com.fz.module.lightlesson.purchasedList;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Pairs a list view with a raw, untyped list presenter.
 */
public interface PurchasedLightCourseContract {

    interface View extends ListDataContract.View<Presenter> {

    }

    interface Presenter extends ListDataContract.Presenter {

    }
}
