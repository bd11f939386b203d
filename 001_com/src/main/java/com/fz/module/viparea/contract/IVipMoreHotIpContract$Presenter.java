package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.viparea.data.javabean.FZSeriesBagBean;

/**
 * Presenter for the hot IP list; items are FZSeriesBagBean, with paging and loading inherited from
 * the list contract.
 */
public interface IVipMoreHotIpContract$Presenter extends ListDataContract.Presenter<FZSeriesBagBean> {
}
