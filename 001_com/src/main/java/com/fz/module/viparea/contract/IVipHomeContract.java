package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.base.ISimplePresenter;
import com.fz.module.viparea.base.ISimpleViewControl;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.IVoucherData;

import java.util.List;

/**
 * Contract for the VIP home page built from a list of module items.
 */
public interface IVipHomeContract {

    interface IView extends IBaseView<IPresenter>, ISimpleViewControl<List<VipModuleDataItem>> {

    }

    interface IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {
        void onItemClick(IVipModuleDataItem iVipModuleDataItem);

        void trackEvent(String label, int position);

        /**
         * Builds the privilege list from the user service; load_type selects the kind of load.
         */
        List<VipPrivilege> getPrivileges(UserService userService, int load_type);

        void onVoucherItemClick(IVipModuleDataItem data, IVoucherData usedVoucherData);

        /**
         * Buys the given item, with an optional voucher.
         */
        void onBuyItem(IVipModuleDataItem data, IVoucherData usedVoucherData);

        void refreshHome();

        void openLink(String url);

        void clickModule(VipModuleDataItem item);

        VipAdBean getAdBean();

    }
}
