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
        /**
         * True when the page was opened with filter ids (class, type, nature) instead of a
         * category list.
         */
        boolean hasModuleId();

        /**
         * The module type, e.g. "vip_album", "pay_album" or "svip_content".
         */
        String getFrom();

        String getModuleId();

        String getType();

        String getNatureId();

        String getPageSource();

        String getPageTitle();

        List<VipHomeCategory> getCategoryList();

        int getSelectedPosition();
    }
}
