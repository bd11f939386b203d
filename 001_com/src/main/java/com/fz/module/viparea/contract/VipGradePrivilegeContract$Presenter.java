package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.viparea.data.javabean.GradePrivilegeBean;

import java.util.List;

/**
 * Presenter for grade privileges, avatar frames and privilege use.
 */
public interface VipGradePrivilegeContract$Presenter extends IBasePresenter {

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
