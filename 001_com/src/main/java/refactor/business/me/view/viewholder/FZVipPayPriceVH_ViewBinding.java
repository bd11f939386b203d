/*
 * Resolves all twelve views of a VIP price row by id into FZVipPayPriceVH, and unbind nulls the
 * same twelve fields. The constructor runs the lookups in a fixed order, so the first missing id
 * throws and stops the binding, and every field after it stays unset. unbind may be called only
 * once.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipPayPriceVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipPayPriceVH target;

    public FZVipPayPriceVH_ViewBinding(FZVipPayPriceVH target, View view) {
        this.target = target;
        // The TextView and ImageView fields use findRequiredViewAsType, which also fails if the
        // view it finds is of a different class.
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(view, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        // The containers, the split line and the divider are fetched with findRequiredView because
        // the holder declares them as plain View.
        target.mLayoutMoon = Utils.findRequiredView(view, R.id.layout_moon, "field 'mLayoutMoon'");
        target.mLayoutNormal = Utils.findRequiredView(view, R.id.layout_normal, "field 'mLayoutNormal'");
        target.mTvMoonDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_moon_discount_price, "field 'mTvMoonDiscountPrice'", TextView.class);
        target.mTvMoonDesc = Utils.findRequiredViewAsType(view, R.id.tv_moon_desc, "field 'mTvMoonDesc'", TextView.class);
        target.mImgCheckMoon = Utils.findRequiredViewAsType(view, R.id.img_check_moon, "field 'mImgCheckMoon'", ImageView.class);
        target.mViewMoonSplit = Utils.findRequiredView(view, R.id.view_moon_split, "field 'mViewMoonSplit'");
        target.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
        target.mTvDiscount = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // If a Robust patch claims unbind, proxy reports isSupported and none of the twelve fields
        // are cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipPayPriceVH target = this.target;
        if (target != null) {
            // Clearing target first makes a repeated unbind find null and throw; the field resets
            // then follow the same order as the lookups.
            this.target = null;
            target.mTvTime = null;
            target.mTvDiscountPrice = null;
            target.mImgCheck = null;
            target.mLayoutMoon = null;
            target.mLayoutNormal = null;
            target.mTvMoonDiscountPrice = null;
            target.mTvMoonDesc = null;
            target.mImgCheckMoon = null;
            target.mViewMoonSplit = null;
            target.mViewLine = null;
            target.mTvDiscount = null;
            target.mTvPrice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
