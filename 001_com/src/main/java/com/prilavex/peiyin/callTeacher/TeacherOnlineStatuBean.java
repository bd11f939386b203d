/*
 * Serializable result carrying a single is_online integer.
 */
package com.prilavex.peiyin.callTeacher;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 老师上线状态实体.
 */

public class TeacherOnlineStatuBean implements Serializable, FZBean {
    public int is_online;
}
