/*
 * Adapts one svip album entry to the ISimpleCourse card interface and to the exposure tracking
 * base class. Plain fields parsed from JSON feed the getters. Some getters return fixed answers
 * (always needs vip and svip, never needs buying). Others derive values: isVipAlbum, the course
 * type code and the view count text. Derived getters first defer to PatchProxy when a replacement
 * is registered.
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

public class SVipPrivateAlbum extends OnItemExposeListener.BaseExposeItem implements ISimpleCourse, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String title;
    public String sub_title;
    public String price;
    public String pic;
    public String vip_price;
    public int is_pay;
    /**
     * A string flag tested by isVipAlbum.
     */
    public String is_vip; // 1是VIP专辑，0不是VIP/SVIP专辑
    public String type; // main_course or tv or fm
    /**
     * Not read by getCourseType, which derives its code from type instead.
     */
    public int courseType;

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public boolean showSubTitle() {
        // Fixed values: a subtitle is always shown, and needVip and needSVip always return true
        // while needBuy always returns false.
        return true;
    }

    @Override
    public boolean isBuy() {
        // Only is_pay equal to 1 counts as bought.
        return is_pay == 1;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public boolean isVipAlbum() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15275, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A null or empty is_vip gives false, and only the exact string "1" gives true; "01" gives
        // false.
        return !TextUtils.isEmpty(is_vip) && is_vip.equals("1");
    }

    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public boolean needSVip() {
        return true;
    }

    @Override
    public boolean needBuy() {
        return false;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getVipPrice() {
        return vip_price;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getCourseType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15276, new Class[0], int.class);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Maps type to a code: "fm" to 1, "tv" to 2, "main_course" to 3. Empty, null or any other
        // value gives 0.
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        if (type.equals("tv")) {
            return 2;
        } else if (type.equals("fm")) {
            return 1;
        } else if (type.equals("main_course")) {
            return 3;
        }
        return 0;
    }

    @Override
    public String getShowText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15274, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The view count is turned into display text by FZUtils.formatCount2.
        return FZUtils.formatCount2(views);
    }

    /**
     * Parsed view count that feeds getShowText.
     */
    public int views;
}
