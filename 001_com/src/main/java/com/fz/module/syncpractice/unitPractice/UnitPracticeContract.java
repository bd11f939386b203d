/*
 * Defines the unit practice view and presenter. The view has loading, empty and data states, the
 * last taking a UnitPracticeData, and the presenter's loader takes a String reload argument.
 */
package com.fz.module.syncpractice.unitPractice;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.base.mvp.IBasePresenter;

public interface UnitPracticeContract {

    interface View extends IBaseView<UnitPracticeContract.Presenter> {

        void showLoading();

        void showEmpty();

        void showUnitPractice(UnitPracticeData unitPracticeData);
    }

    interface Presenter extends IBasePresenter{

        void loadUnitPractice(String reload);
    }
}
