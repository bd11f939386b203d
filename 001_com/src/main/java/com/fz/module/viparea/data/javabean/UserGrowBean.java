/*
 * Carries a user's growth level, points and next-level thresholds as public fields filled from
 * parsed data. It has no methods, so its readers compute any derived value themselves.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * brief: 成长积分
 */
public class UserGrowBean implements IKeep {
    public String grow_level_pic;
    public int is_pop;                  // 是否弹窗
    public int grow_level;              // 当前等级
    public int grow_privilege_num;      // 当前等级权益
    public int next_level;              // 下一等级
    public int next_start_grow;         // 下一等级起始成长值
    public int next_up_grow;            // 升级下一级还差成长值
    public int next_privilege_num;      // 下一等级权益点
    public int grow;                    // 当前用户成长值
    public int pop_level;               // 需要弹窗的等级
}
