/*
 * Holds one wait-receive gift card. It carries the base GiftCard fields plus a raw time, a user
 * name and a share URL. Each call to getTime passes the stored time through
 * FZUtils.normalizeTimestamp.
 */
package com.fz.module.viparea.myGiftCard.waitReceive;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.myGiftCard.GiftCardVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WaitReceiveCard extends GiftCardVH.GiftCard {

    public static ChangeQuickRedirect changeQuickRedirect;

    private long time;
    private String userName;
    private String shareUrl;

    public WaitReceiveCard(String cardId, boolean isType, String title, long time, String userName, int status, String shareUrl) {
        // The base's last argument is always an empty string for this card.
        super(cardId, isType, title, status, "");
        this.time = time;
        this.userName = userName;
        this.shareUrl = shareUrl;
    }

    public long getTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15881, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // The raw value is stored unchanged and normalized on each read. WaitReceiveCardVH wraps
        // the result in a Date for display.
        return FZUtils.normalizeTimestamp(time);
    }

    public String getUserName() {
        return userName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

}
