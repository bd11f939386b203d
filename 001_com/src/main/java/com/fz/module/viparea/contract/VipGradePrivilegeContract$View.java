package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.data.javabean.CertificateBean;

/**
 * View for grade privileges; it shares its callback set with the grade center view.
 */
public interface VipGradePrivilegeContract$View extends IBaseView<VipGradePrivilegeContract$Presenter> {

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
