/*
 * Serializable result holding a single integer named jpush_reg.
 */
package com.prilavex.peiyin.callTeacher;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class TeacherOnlineOptionBean implements Serializable, FZBean {
    public int jpush_reg;
}
