package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.data.javabean.CertificateBean;

/**
 * View for the grade center; progress, empty and message callbacks report the state of each load.
 */
public interface VipGradeCenterContract$View extends IBaseView<VipGradeCenterContract$Presenter> {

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
