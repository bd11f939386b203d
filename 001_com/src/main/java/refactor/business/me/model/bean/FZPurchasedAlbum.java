/*
 * A purchased album that extends FZHomeWrapper.Album with price strings, an end time and display
 * flags; is_vip is inherited. The two price getters parse their string through getFloat, which
 * returns 0 for anything it cannot parse. Hooked methods check PatchProxy before doing their own
 * work.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.bean.FZHomeWrapper;

public class FZPurchasedAlbum extends FZHomeWrapper.Album {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String album_price; // 原价
    public String album_vip_price; // vip价格


    public boolean isShowOutOfDateTitle;
    public long end_time;
    //true：VIP已过期   false：VIP可用
    public boolean isOutOfDate;

    /**
     * Only an is_vip of 0 counts as a normal album and only 1 as a VIP album, so a value such as 2
     * is neither.
     */
    public boolean isNormalAlbum() {
        return is_vip == 0;
    }

    public boolean isVipAlbum() {
        return 1 == is_vip;
    }

    public boolean isSvipAlbum() {
        return 1 == is_vip;
    }

    public float getAlbumPriceFloat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40689, new Class[0],
                float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // For example, album_price "19.9" gives 19.9f, while null gives 0.
        return getFloat(album_price);
    }

    public float getAlbumVipPriceFloat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40690, new Class[0],
                float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return getFloat(album_vip_price);
    }

    /**
     * Float.parseFloat throws on null, "" or text like "free"; the catch turns all of these into
     * 0, so a real zero price and an unparsable one look the same to callers.
     */
    private float getFloat(String priceStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priceStr}, this, changeQuickRedirect, false, 40691,
                new Class[]{String.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        try {
            return Float.parseFloat(priceStr);
        } catch (Exception e) {
            // unparsable price falls back to 0
        }

        return 0;
    }
}
