package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.viparea.data.javabean.UserGrowRecordBean;

public interface UserGrowRecordContract {

    /**
     * Presenter for the growth record list; items are UserGrowRecordBean.
     */
    interface Presenter extends ListDataContract.Presenter<UserGrowRecordBean> {
    }

    /**
     * View for the growth record list, bound to Presenter.
     */
    interface View extends ListDataContract.View<Presenter> {

        void refreshGrowRecord();
    }
}
