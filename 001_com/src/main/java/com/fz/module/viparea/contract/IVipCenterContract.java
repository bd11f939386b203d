/*
 * Defines the view and presenter of a membership page, both built on the simple contracts over a
 * List of VipModuleDataItem. The presenter exposes the membership type, source tag, page origin,
 * monthly payment entity, coupon card, top ads and H5 info, and selects packages by position. The
 * view updates modules, the chosen package, the coupon card, VIP text and growth level, and shows
 * the activity ad dialog. A group of presenter methods named track take click details such as
 * titles, locations and an svip flag.
 */
package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.base.ISimplePresenter;
import com.fz.module.viparea.base.ISimpleViewControl;
import com.fz.module.viparea.business.center.data.CouponCardInfo;
import com.fz.module.viparea.data.javabean.AliPayWechatMonthlyEntity;
import com.fz.module.viparea.data.javabean.H5Bean;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPackageInfo;

import java.util.List;

public interface IVipCenterContract {

    /**
     * Besides these methods, the view gets module data through ISimpleViewControl.
     */
    interface IView extends IBaseView<IPresenter>, ISimpleViewControl<List<VipModuleDataItem>> {

        /**
         * The tab of the membership type (0 vip, 1 svip) is shown.
         */
        void onPositionChanged(int index);

        void updateModules(List<VipModuleDataItem> dataList);

        /**
         * WeChat pay is not on monthly renewal.
         */
        void showChangeNormalDialog();

        void showCouponCard(CouponCardInfo info);

        /**
         * The ad that goes with the selected package.
         */
        void showVipActivityDialog(VipAdBean vipAdBean, VipPackageInfo info);

        /**
         * Takes the same VipPackageInfo type that selectPackage and loadPackageAd work with.
         */
        void refreshPackage(VipPackageInfo info);

        void setVipText(String text);

        /**
         * The view, not the presenter, keeps the Alipay monthly flag.
         */
        void saveAlipayMonthlyState(boolean isEnable);

        void showGrowLevel(UserGrowBean bean);
    }

    interface IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {

        String getSourceTag();

        /**
         * Sets the type as an int; getMembershipType reads an int of the same kind, matching the 0
         * vip, 1 svip indices of onPositionChanged.
         */
        void setVipType(int vipType);

        int getMembershipType();

        String getPageFrom();

        AliPayWechatMonthlyEntity getMonthlyEntity();

        /**
         * Position is an index, not a package object; the package itself reaches the view through
         * refreshPackage.
         */
        void selectPackage(int position);

        void trackMemberCenterClick();

        CouponCardInfo getCouponCardInfo();

        List<VipAdBean> getTopAdList();

        void refreshUserInfo();

        /**
         * Loads the member index of the given member id and shows its VIP text.
         */
        void loadVipText(String url);

        void setBirthday(String birthdayStr);

        H5Bean getH5Info();

        void trackClickLocation(String title);

        void trackUpgradeClick(boolean isSvip);

        void trackRightsClick(String title);

        /**
         * Lets the view ask per module whether to render it, so the filtering rule stays in the
         * presenter.
         */
        boolean shouldShowItem(VipModuleDataItem itemData);

        /**
         * Takes one package, the same type that showVipActivityDialog pairs with an ad.
         */
        void loadPackageAd(VipPackageInfo packageInfo);

        /**
         * Takes location, page origin and the svip flag explicitly, unlike trackClickLocation,
         * which takes only a title.
         */
        void trackCenterClick(String clickLocation, String pageFrom, boolean isSvip);
    }
}
