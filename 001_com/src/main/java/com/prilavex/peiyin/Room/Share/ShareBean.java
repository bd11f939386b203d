/*
 * Holds one share option for a share panel: a numeric shareId, icon and title resource ids, and
 * selected and enabled flags, all public fields set directly by callers. setIcon turns a ShareIcon
 * value into the shareId, and toString formats the fields for logging.
 */
package com.prilavex.peiyin.Room.Share;

import com.fz.module.common.ui.share.ShareIcon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description : 分享实体类
 */
public class ShareBean {


    /**
     * When a patch object is set here, the PatchProxy checks in this class can take over a method
     * and make it return early with the patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int shareId;
    public int iconResId;
    public int titleResId;
    public boolean selected;
    public boolean enabled;

    /**
     * Maps each listed ShareIcon constant to a fixed id; for example WECHAT gives 2 and QQ gives
     * 0. Any constant without a case reaches default and leaves shareId unchanged. A null icon
     * throws NullPointerException from the enum switch.
     */
    public void setIcon(ShareIcon icon) {
        if (PatchProxy.proxy(new Object[]{icon}, this, changeQuickRedirect, false, 18497, new Class[]{ShareIcon.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (icon) {
            case WECHAT:
                this.shareId = 2;
                return;
            case CIRCLE:
                this.shareId = 3;
                return;
            case MINIPROGRAM:
                this.shareId = 10;
                return;
            case QQ:
                this.shareId = 0;
                return;
            case QZONE:
                this.shareId = 1;
                return;
            case WEIBO:
                this.shareId = 4;
                return;
            case DING:
                this.shareId = 12;
                return;
            case DOUYIN:
                this.shareId = 13;
                return;
            case GROUP:
                this.shareId = 5;
                return;
            case FOLLOW:
                this.shareId = 6;
                return;
            case RECOMMEND:
                this.shareId = 14;
                return;
            case DOWNLOAD:
                this.shareId = 8;
                return;
            case FANS:
                this.shareId = 15;
                return;
            case POSTER:
                this.shareId = 16;
                return;
            case COPY:
                this.shareId = 11;
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18498, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "ShareBean{id=" + this.shareId + ", iconResId=" + this.iconResId + ", titleResId=" + this.titleResId + ", isSelect=" + this.selected + '}';
    }
}
