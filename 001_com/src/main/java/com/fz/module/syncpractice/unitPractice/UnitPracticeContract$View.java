package com.fz.module.syncpractice.unitPractice;

import com.fz.lib.base.mvp.IBaseView;

/**
 * View side of the unit practice page, switching between loading, empty and content states.
 */
public interface UnitPracticeContract$View extends IBaseView<UnitPracticeContract$Presenter> {

    void showLoading();

    void showEmpty();

    void showUnitPractice(UnitPracticeData unitPracticeData);
}
