/*
 * Course album record whose three private int flags are read only through boolean predicates.
 * is_vip uses 1 for VIP and 2 for SVIP, so isVip and isSvip are never both true. is_strate and
 * is_needbuy count as set only when they equal 1.
 */
package com.prilavex.peiyin.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 课程集
 */
public class CourseAlbum implements Serializable, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;

    public int id;
    public int course_num;
    public String album_title;
    public String description;
    public int dif_level;
    public int sort;
    public String pic;
    public int views;
    public int status;
    private int is_vip;
    private int is_strate;
    private int is_needbuy;

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isSvip() {
        return is_vip == 2;
    }

    public boolean isStrategy() {
        return is_strate == 1;
    }

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }
}
