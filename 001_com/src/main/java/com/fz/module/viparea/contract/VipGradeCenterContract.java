/*
 * Defines the VIP grade center view and presenter. The presenter loads the user's grade level, the
 * grade center, a certificate by grade level uuid and grade details by grade level id, and returns
 * the grade center as a GradeCenterBean. The view shows a certificate, progress, an empty page and
 * messages, and updates the grade state from an end flag and a total page count.
 */
package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.viparea.data.javabean.GradeCenterBean;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.data.javabean.CertificateBean;

public interface VipGradeCenterContract {

    interface Presenter extends IBasePresenter {

        // 加载用户等级
        void loadGradeLevel(int viewType);

        /**
         * Takes no argument, unlike the level, certificate and detail loaders beside it.
         */
        void loadGradeCenter();

        GradeCenterBean getGradeCenter();

        // 加载用户证书
        void loadCertificate(String gradeLevelUuid);

        /**
         * 加载等级明细
         */
        void loadGradeDetail(String gradeLevelId);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * 展示用户证书
         */
        void showCertificate(CertificateBean certificateBean);

        /**
         * 更新用户等级
         */
        void updateGradeState(boolean isEnd, int totalPage);

        /**
         * 显示加载状态
         */
        void showProgress();

        /**
         * 隐藏加载状态
         */
        void hideProgress();

        /**
         * 显示空页面
         */
        void showEmptyView();

        /**
         * 显示提示信息
         */
        void showMessage(String message);
    }
}
