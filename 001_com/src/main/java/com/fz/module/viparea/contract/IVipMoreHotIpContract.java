package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.viparea.data.javabean.FZSeriesBagBean;

public interface IVipMoreHotIpContract {

    /**
     * Presenter for the hot IP list; items are FZSeriesBagBean, with paging and loading inherited from
     * the list contract.
     */
    interface Presenter extends ListDataContract.Presenter<FZSeriesBagBean> {
    }

    /**
     * View for the hot IP list, bound to Presenter.
     */
    interface View extends ListDataContract.View<Presenter> {

        void refreshHotIpList();
    }
}
