package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * View for the growth record list, bound to UserGrowRecordContract$Presenter.
 */
public interface UserGrowRecordContract$View extends ListDataContract.View<UserGrowRecordContract$Presenter> {

    void refreshGrowRecord();
}
