/*
 * Purchase summary for an album, holding its price, VIP price, item count, title and a validity in
 * months that getValidity turns into display text.
 */
package refactor.business.main.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

/**
 * 购买专辑信息 数据bean
 */

public class FZBuyAlbumInfo implements FZBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String albumId;
    public boolean isTextbook;
    public float price;
    public float vipPrice;
    public int validity;
    public int count;
    public String title;

    /**
     * A negative validity returns the long-term text; otherwise the number gets the month suffix,
     * so 6 becomes "6个月" and 0 becomes "0个月".
     */
    public String getValidity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37950, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (validity < 0) {
            return "长期有效";
        }
        return validity + "个月";
    }
}
