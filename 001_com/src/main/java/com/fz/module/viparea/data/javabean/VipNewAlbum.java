/*
 * Presents an album row through the ISimpleCourse interface. The title, cover and price getters
 * return album_title, pic, album_price and album_vip_price. isVipAlbum and getCourseType derive a
 * flag and an int code from the is_vip and type strings, and getShowText formats the view count.
 * The need, buy and showSubTitle answers are constant false.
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

public class VipNewAlbum extends OnItemExposeListener.BaseExposeItem implements ISimpleCourse, IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String album_title;
    public String sub_title;
    public String album_price;
    public String album_vip_price;
    /**
     * Kept as a string, and isVipAlbum treats only the exact text "1" as VIP.
     */
    public String is_vip;
    public String pic;
    public String type; // tv,fm
    public int views;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return album_title;
    }

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public boolean isVipAlbum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15303, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isEmpty catches null first, so equals never runs on null. null, "", "0" or
        // "true" all give false.
        return !TextUtils.isEmpty(is_vip) && is_vip.equals("1");
    }

    @Override
    public String getPrice() {
        return album_price;
    }

    @Override
    public String getVipPrice() {
        return album_vip_price;
    }

    /**
     * Returns false whatever the fields hold, as needSVip, needBuy and isBuy below also do.
     */
    @Override
    public boolean needVip() {
        return false;
    }

    @Override
    public boolean needSVip() {
        return false;
    }

    @Override
    public boolean needBuy() {
        return false;
    }

    @Override
    public boolean isBuy() {
        return false;
    }

    @Override
    public int getCourseType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15304, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null or empty gives 0. "tv" gives 2, "fm" gives 1, and any other string, for example
        // "main_course", gives 0, so 0 covers both missing and unknown types.
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        if (type.equals(VipHomeCategory.TYPE_TV)) {
            return 2;
        }
        if (type.equals(VipHomeCategory.TYPE_FM)) {
            return 1;
        }
        return 0;
    }

    @Override
    public String getShowText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15302, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The text comes from FZUtils.formatCount2, and views itself is left unchanged.
        return FZUtils.formatCount2(views);
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public boolean showSubTitle() {
        return false;
    }
}
