package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.data.javabean.VipHomeCategory;

import java.util.List;

/**
 * Contract for the page listing more items of one VIP module.
 */
public interface IVipModuleMoreContract {

    interface IView extends IBaseView<IPresenter> {

    }

    interface IPresenter extends IBasePresenter {
        String getModuleTitle();

        List<VipHomeCategory> getCategories();

        int getModuleId();

        /**
         * Reports whether further pages remain to load.
         */
        boolean hasMore();

        String getSortType();

        String getFilterKey();

        String getSourceType();
    }
}
