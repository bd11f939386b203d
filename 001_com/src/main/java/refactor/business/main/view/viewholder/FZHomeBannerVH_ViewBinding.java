/*
 * Attaches FZHomeBannerVH to its row by finding the ConvenientBanner with id mBanner, which
 * ButterKnife requires to exist and to be of that class. unbind clears the field and its own
 * target. It can run only once; a second call throws IllegalStateException.
 */
package refactor.business.main.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeBannerVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeBannerVH target;

    public FZHomeBannerVH_ViewBinding(FZHomeBannerVH target, View source) {
        this.target = target;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeBannerVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBanner = null;
    }
}
