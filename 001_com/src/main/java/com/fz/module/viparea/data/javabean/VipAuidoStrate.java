/*
 * Describes one audio item in the VIP area for list display through ISimpleCourse, and carries
 * exposure tracking through its BaseExposeItem base. Most getters return a field directly.
 * getCourseType maps the type string to a numeric code, and getShowText formats the view count.
 * The purchase and VIP checks are fixed at false and showSubTitle at true, so the class reports no
 * purchase or membership requirement for any item.
 */
package com.fz.module.viparea.data.javabean;

import android.text.TextUtils;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javaimpl.IKeep;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * describe：vip fm包月数据
 */

public class VipAuidoStrate extends OnItemExposeListener.BaseExposeItem implements
        ISimpleCourse, IKeep {

    /**
     * The PatchProxy calls read this to decide whether a patched body replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String pic;
    public String is_vip;
    public int views;
    public String title;
    public String type;                 // 类型
    public String sub_title;            // 副标题
    public String audio_price;
    public String audio_vip_price;

    @Override
    public int getCourseType() {
        // 课程类型：tv 为 2，fm 为 1，其余为 0
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15286, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int courseType = 0;
        // Guards the equals calls below against a null type; a null or empty type yields 0.
        if (TextUtils.isEmpty(type)) {
            return courseType;
        }
        // Matching is exact and case-sensitive, so "TV" gives 0.
        if (type.equals("tv")) {
            courseType = 2;
        } else if (type.equals("fm")) {
            courseType = 1;
        }
        return courseType;
    }

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPrice() {
        // Returned as the raw string; no parsing or currency formatting happens here.
        return audio_price;
    }

    @Override
    public boolean isBuy() {
        return false;
    }

    @Override
    public String getShowText() {
        // 播放量或浏览量
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15285, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formatting of the count is left to FZUtils.formatCount.
        return FZUtils.formatCount(views);
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getVipPrice() {
        return audio_vip_price;
    }

    @Override
    public boolean isVipAlbum() {
        return false;
    }

    @Override
    public boolean needBuy() {
        return false;
    }

    @Override
    public boolean needSVip() {
        return false;
    }

    @Override
    public boolean needVip() {
        return false;
    }

    @Override
    public boolean showSubTitle() {
        return true;
    }
}
