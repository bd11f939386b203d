package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.viparea.data.javabean.GradeCenterBean;

/**
 * Presenter for the grade center: grade level, certificate and grade detail loading.
 */
public interface VipGradeCenterContract$Presenter extends IBasePresenter {

    // 加载用户等级
    void loadGradeLevel(int viewType);

    void loadGradeCenter();

    /**
     * Returns the grade center data held by the presenter.
     */
    GradeCenterBean getGradeCenter();

    // 加载用户证书
    void loadCertificate(String gradeLevelUuid);

    /**
     * 加载等级明细
     */
    void loadGradeDetail(String gradeLevelId);
}
