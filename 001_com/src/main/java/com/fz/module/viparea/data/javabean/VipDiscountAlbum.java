/*
 * Describes one discounted album in the VIP area for list display through ISimpleCourse, with
 * exposure tracking from its BaseExposeItem base. Unlike the audio item, it always reports course
 * type 4, always needs VIP, hides the subtitle, and takes its title from album_title. Whether it
 * must be bought and whether it is a VIP album come from is_needbuy and is_vip.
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
 * describe：vip折扣专辑
 */

public class VipDiscountAlbum extends OnItemExposeListener.BaseExposeItem implements ISimpleCourse, IKeep {

    /**
     * The PatchProxy calls read this to decide whether a patched body replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String pic;
    public String album_title;
    public String is_vip;
    public int views;
    public String type;
    public String sub_title;
    public String album_price;
    public String album_vip_price;
    public int is_needbuy;

    @Override
    public int getCourseType() {
        // Fixed at 4 for every album, whatever the type field holds.
        return 4;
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
        return album_price;
    }

    @Override
    public boolean isBuy() {
        // Always false; whether the album must be bought is reported separately by needBuy.
        return false;
    }

    @Override
    public String getShowText() {
        // 播放量或浏览量
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15291, new Class[0],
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
        return album_title;
    }

    @Override
    public String getVipPrice() {
        return album_vip_price;
    }

    @Override
    public boolean isVipAlbum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15292, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact text "1" makes it a VIP album. Null and empty are checked first, so
        // equals never runs on null.
        return !TextUtils.isEmpty(is_vip) && is_vip.equals("1");
    }

    @Override
    public boolean needBuy() {
        // Only the value 1 counts; 2 or any other number does not.
        return is_needbuy == 1;
    }

    @Override
    public boolean needSVip() {
        return false;
    }

    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public boolean showSubTitle() {
        return false;
    }
}
