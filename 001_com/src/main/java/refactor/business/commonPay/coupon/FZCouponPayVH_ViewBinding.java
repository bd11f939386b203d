/*
 * Binds FZCouponPayVH's views from an inflated row and routes taps on the info area to its
 * onClick, while unbind clears those references. The constructor fills all four view fields and
 * keeps the clickable view in layoutInfoView so that unbind can later detach its listener.
 */
package refactor.business.commonPay.coupon;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponPayVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCouponPayVH target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View layoutInfoView;

    public FZCouponPayVH_ViewBinding(final FZCouponPayVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and the method in that error.
        view = Utils.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo' and method 'onClick'");
        target.mLayoutInfo = Utils.castView(view, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        layoutInfoView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a rapid double tap toggles the coupon only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 29308, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clicked);
            }
        });
        target.mTextCouponTag = Utils.findRequiredViewAsType(source, R.id.text_coupon_tag, "field 'mTextCouponTag'", TextView.class);
        target.mTextCouponValue = Utils.findRequiredViewAsType(source, R.id.text_coupon_value, "field 'mTextCouponValue'", TextView.class);
        target.mImgChoice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'mImgChoice'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCouponPayVH target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one has already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutInfo = null;
        target.mTextCouponTag = null;
        target.mTextCouponValue = null;
        target.mImgChoice = null;

        // Removing the listener releases the anonymous listener's hold on the view holder.
        layoutInfoView.setOnClickListener(null);
        layoutInfoView = null;
    }
}
