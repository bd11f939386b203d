/*
 * Holds one VIP-area ad and turns its type into the in-app link to open. getWebSiteUrl picks a
 * target from type and builds an englishtalk scheme string from id, tyid or url. For coupon ads it
 * first asks the user service whether the user is logged in. isShare supplies the 1 or 0 that goes
 * into the custom-page link. Methods with PatchProxy calls yield to a hot patch when one is
 * installed.
 */
package com.fz.module.viparea.data.javabean;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.data.javaimpl.IKeep;
import com.fz.module.viparea.data.javaimpl.IVipADItem;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * describe：vip广告数据
 */

public class VipADItem implements IKeep, IVipADItem {
    /**
     * The PatchProxy calls read this to decide whether a patched body replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String pic;
    public String id;
    public String type;
    public String url;
    public String title;
    public String content;
    public String tyid;
    public String is_share;
    public String share_pic;
    public String scheme_url;

    @Override
    public String getVipADCoverUrl() {
        return pic;
    }

    @Override
    public String getVipADId() {
        return id;
    }

    @Override
    public String getVipADTitle() {
        return title;
    }

    @Override
    public String getVipADType() {
        return type;
    }

    /**
     * tv：跳转录播详情    id
     * fm: fm详情页        id
     * album：专辑id        tyid
     * course：课程id        tyid
     * custom：自定义显示    url
     * advert：外部网页    url
     * coupon：优惠卷领取id    tyid，未登录时打开登录页并返回null
     * scheme：直接返回scheme_url
     */
    @Override
    public String getWebSiteUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15282, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Starts empty, so a type that matches no branch returns "" rather than null.
        String website = "";
        // Without a type, the raw url is returned as is, and it may itself be null.
        if (TextUtils.isEmpty(type)) {
            return url;
        }
        if (type.equals("tv")) {
            website = "englishtalk://record_detail?id=" + id;
        } else if (type.equals("course")) {
            website = "englishtalk://play_course?couserId="
                    + tyid;
        } else if (type.equals("custom")) {
            // Only url passes through FZUtils.urlEncode; title, content and share_pic are appended
            // as they are.
            website = "englishtalk://webview_url?url="
                    + FZUtils.urlEncode(url) + "&title="
                    + title + "&content=" + content
                    + "&is_share=" + isShare() + "&share_pic="
                    + share_pic;
        } else if (type.equals("album")) {
            website = "englishtalk://goto_album?albumId="
                    + tyid;
        } else if (type.equals("advert")) {
            website = "englishtalk://outside_webview?url=" + FZUtils.urlEncode(url);
        } else if (type.equals("coupon")) {
            // Login is checked at the moment the link is built. When the user is not logged in,
            // the login page is opened instead and null is returned, so callers must handle null.
            if (ServiceProvider.getInstance().getUserService()
                    .isLogin()) {
                website = "englishtalk://get_coupon?coupon_id="
                        + tyid;
            } else {
                Router.getInstance().openLogin(true);
                return null;
            }
        } else if (type.equals("fm")) {
            website = "englishtalk://audio_lesson_detail?id=" + id;
        } else if (type.equals("scheme")) {
            // Returned untouched, with no prefix or encoding.
            website = scheme_url;
        }
        return website;
    }

    public int isShare() {
        // 广告是否能分享
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15283, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 1 only for the exact text "1"; null, empty or any other value gives 0. It is an
        // int so it can be appended directly to the custom link query.
        return !TextUtils.isEmpty(is_share)
                && is_share.equals("1") ? 1 : 0;
    }

}
