/*
 * Wires FZCouponGetInfoVH to its inflated item. Three text views are looked up into the holder's
 * fields, and the claim button's clicks are forwarded, debounced, to the holder's onClick. unbind
 * detaches that listener and clears the fields, and a second unbind throws.
 */
package refactor.business.me.coupon;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponGetInfoVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCouponGetInfoVH target;
    /**
     * Claim button, kept only so unbind can remove its listener.
     */
    private View clickTarget;

    public FZCouponGetInfoVH_ViewBinding(FZCouponGetInfoVH target, View view) {
        this.target = target;
        target.mTextCouponTag = Utils.findRequiredViewAsType(view, R.id.text_coupon_desc, "field 'mTextCouponTag'", TextView.class);
        target.mTextCouponValue = Utils.findRequiredViewAsType(view, R.id.text_coupon_price, "field 'mTextCouponValue'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'mTextTime'", TextView.class);
        // Required lookup: a layout without this id fails at bind time.
        View clickView = Utils.findRequiredView(view, R.id.btn_get_coupon, "method 'onClick'");
        this.clickTarget = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40515, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The holder's onClick reacts only when the view id matches the claim button,
                // which this forwarded view always does.
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCouponGetInfoVH target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind take the throwing path below.
            this.target = null;
            target.mTextCouponTag = null;
            target.mTextCouponValue = null;
            target.mTextTime = null;
            // Removing the listener stops the button from keeping the holder reachable after
            // unbind.
            this.clickTarget.setOnClickListener(null);
            this.clickTarget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
