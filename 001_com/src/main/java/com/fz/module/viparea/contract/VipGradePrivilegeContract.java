/*
 * Defines the VIP grade privilege view and presenter. The presenter loads the privilege level and
 * privilege list and returns the list as GradePrivilegeBean items. It also fetches the avatar
 * frame, applies for a privilege, uses an avatar frame by id and refreshes. The view shows a
 * certificate, progress, an empty page and messages, and updates its state from an end flag and a
 * total page count.
 */
package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.viparea.data.javabean.GradePrivilegeBean;
import java.util.List;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.data.javabean.CertificateBean;

public interface VipGradePrivilegeContract {

    interface Presenter extends IBasePresenter {

        // 加载用户等级
        void loadPrivilegeLevel(int viewType);

        void loadPrivileges();

        /**
         * 获取列表数据
         */
        List<GradePrivilegeBean> getPrivileges();

        // 获取用户头像框
        void getAvatarFrame();

        // 申请特权
        void applyPrivilege();

        // 使用头像特权
        void usePrivilege(String avatarFrameId);

        /**
         * 刷新等级信息
         */
        void refreshPrivileges();
    }

    /**
     * Declares the same methods, with the same signatures, as the grade center view instead of
     * sharing one interface.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 展示用户证书
         */
        void showCertificate(CertificateBean certificateBean);

        /**
         * 更新用户特权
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
