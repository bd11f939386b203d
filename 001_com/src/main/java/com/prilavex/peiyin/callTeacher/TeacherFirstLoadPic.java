/*
 * TeacherActiveCtrl shows the picture only when pic is non-null.
 */
package com.prilavex.peiyin.callTeacher;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 获取老师入口返回的图片实体.
 */

public class TeacherFirstLoadPic implements Serializable, FZBean {
    public String pic;//图片地址
}
