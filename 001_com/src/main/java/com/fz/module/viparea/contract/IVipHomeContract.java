/*
 * Pairs a view and presenter over a list of VipModuleDataItem modules, both built on the simple
 * module contracts. The presenter handles coupons, avatar frames, voucher exchange, album loading,
 * per-module refresh, batches and view-more, and builds privilege lists. The view shows a
 * certificate, growth info and a level image. Certificate handling spans both sides:
 * loadCertificate takes a level, showCertificate gets a CertificateBean, and onCertificateDismiss
 * reports back with a level.
 */
package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.base.ISimplePresenter;
import com.fz.module.viparea.base.ISimpleViewControl;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.IVoucherData;
import com.fz.module.viparea.presenter.VipHomePresenter;

import java.util.List;

public interface IVipHomeContract {

    interface IView extends IBaseView<IPresenter>, ISimpleViewControl<List<VipModuleDataItem>> {

        /**
         * Called after the certificate name was saved (or the save failed) for the given level.
         */
        void onCertificateDismiss(boolean show, int level);

        void showCertificate(CertificateBean certificateBean);

        /**
         * Both this and updateLevelImage take a UserGrowBean, so one growth result can drive both.
         */
        void updateGrowInfo(UserGrowBean growBean);

        void updateLevelImage(UserGrowBean userGrow);
    }

    interface IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {

        VipAdBean getAdBean();

        void receiveCoupon(String voucherId);

        void wearAvatarFrame(String avatarId);

        void loadCertificate(int level);

        /**
         * The outcome goes to the passed VipHomePresenter.ExchangeSuccess callback rather than
         * through a view method.
         */
        void exchangeVoucher(String cardId, String exchangeCodeId, String exchangeCode, String nature, String msg,
                             VipHomePresenter.ExchangeSuccess exchangeSuccess);

        void loadNewAlbums();

        void onRefreshBatch(VipModuleDataItem item);

        /**
         * Module name plus the position of the item to update in the module list.
         */
        void updateModuleData(String module, int position);

        void onViewMoreClick(IVipModuleDataItem module);

        /**
         * Loads albums for one module name and type string.
         */
        void loadVipAlbum(String module, String type);

        /**
         * Builds the privilege list from the user service; the int is how many are wanted.
         */
        List<VipPrivilege> getPrivileges(UserService userService, int preCount);

        /**
         * Both voucher hooks take the group as well as the voucher, so the presenter knows which
         * module the voucher sits in.
         */
        void onVoucherShow(IVipModuleDataItem group, IVoucherData item);

        void onVoucherClick(IVipModuleDataItem group, IVoucherData item);
    }
}
