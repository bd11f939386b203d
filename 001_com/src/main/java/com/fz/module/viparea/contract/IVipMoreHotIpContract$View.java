package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * View for the hot IP list, bound to IVipMoreHotIpContract$Presenter.
 */
public interface IVipMoreHotIpContract$View extends ListDataContract.View<IVipMoreHotIpContract$Presenter> {

    void refreshHotIpList();
}
