package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.viparea.data.javabean.UserGrowRecordBean;

/**
 * Presenter for the growth record list; items are UserGrowRecordBean.
 */
public interface UserGrowRecordContract$Presenter extends ListDataContract.Presenter<UserGrowRecordBean> {
}
