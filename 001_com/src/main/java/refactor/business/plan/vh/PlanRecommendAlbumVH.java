/*
 * Recommended-album row that reuses PlanPurchasedAlbumVH and overrides only when the price is
 * visible. The rule is a chain of checks on the inherited album, and the first one that matches
 * shows the price.
 */
package refactor.business.plan.vh;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.login.FZLoginManager;

public class PlanRecommendAlbumVH extends PlanPurchasedAlbumVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PlanRecommendAlbumVH(Callback callback) {
        super(callback);
    }

    @Override
    public boolean isPriceVisible() {
        // A patched implementation, when present, supplies the boolean result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43412, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if ("1".equals(album.is_planed)) {
            return true;
        } else if (album.isNormalAlbum()) {
            return true;
        } else if (album.isVipAlbum() && FZLoginManager.getInstance().getUser().isVip()) {
            return true;
        } else if (album.isSvipAlbum() && FZLoginManager.getInstance().getUser().isSVip()) {
            return true;
        } else return !(album.getAlbumPriceFloat() > 0 || album.getAlbumVipPriceFloat() > 0);
    }
}
