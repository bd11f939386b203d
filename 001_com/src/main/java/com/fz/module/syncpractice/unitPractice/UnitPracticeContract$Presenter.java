package com.fz.module.syncpractice.unitPractice;

import com.fz.lib.base.mvp.IBasePresenter;

public interface UnitPracticeContract$Presenter extends IBasePresenter{

    /**
     * Loads the unit's practice list; the argument controls whether the data is reloaded.
     */
    void loadUnitPractice(String reload);
}
