/*
 * Binds the price TextView of a RechargePriceVH to a given root view and later releases it. The
 * constructor stores the holder and fills mTvPrice, and unbind clears both references so the
 * holder no longer points at views.
 */
package refactor.business.me.myWallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RechargePriceVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RechargePriceVH target;

    public RechargePriceVH_ViewBinding(RechargePriceVH rechargePriceVH, View view) {
        this.target = rechargePriceVH;
        // ButterKnife's findRequiredViewAsType throws if tv_price is not found under the given
        // view, so binding fails early instead of leaving mTvPrice null.
        rechargePriceVH.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", 
                TextView.class);
    }

    @Override
    public void unbind() {
        // If a Robust patch reports that it supports this method, the patch runs instead and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40907, new Class[0], void.class).isSupported) {
            return;
        }
        RechargePriceVH target = this.target;
        if (target != null) {
            this.target = null;
            target.mTvPrice = null;
        } else {
            // A second unbind finds target already null and throws, so each binding must be
            // unbound at most once.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
