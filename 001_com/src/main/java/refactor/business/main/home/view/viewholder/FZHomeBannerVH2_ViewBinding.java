/*
 * Assigns the banner view, found by id in the source view, to FZHomeBannerVH2.mBanner; unbind
 * clears that field so the holder drops the reference.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 使用ButterKnife
 * 首页banner
 */

public class FZHomeBannerVH2_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeBannerVH2 target;

    public FZHomeBannerVH2_ViewBinding(final FZHomeBannerVH2 target, View source) {
        this.target = target;

        // Throws if source lacks this id or if the view found is not a ConvenientBanner.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeBannerVH2 target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
