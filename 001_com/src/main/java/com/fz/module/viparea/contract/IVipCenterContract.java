package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.base.ISimplePresenter;
import com.fz.module.viparea.base.ISimpleViewControl;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.IVoucherData;

import java.util.List;

/**
 * Contract for the VIP center page with tabs, ads, packages and module list.
 */
public interface IVipCenterContract {

    interface IView extends IBaseView<IPresenter>, ISimpleViewControl<List<VipModuleDataItem>> {

        void showTab(int index);

        /**
         * The ad is shown together with the package selected by default.
         */
        void showAd(VipAdBean vipAdBean, VipPackageInfo defaultItem);

        void showPackage(VipPackageInfo defaultItem);
    }

    interface IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {
        void selectTab(int checkedId);

        void purchasePackage(VipPackageInfo vipPackageInfo);

        void clickItem(IVipModuleDataItem iVipModuleDataItem);

        /**
         * Applies the chosen voucher to the given module item.
         */
        void useVoucher(IVipModuleDataItem data, IVoucherData usedVoucherData);

        void openUrl(String url);

        void trackClick(String item, int position);

        /**
         * Lets the presenter decide whether a module item is displayed.
         */
        boolean canShowItem(VipModuleDataItem item);

        void scrollToTab(int position);

        /**
         * Buys the given item with the voucher applied.
         */
        void buyWithVoucher(IVipModuleDataItem data, IVoucherData usedVoucherData);

        int getModuleCount();

        void refreshData();

        void loadMore();

        String getPageTitle();
    }
}
