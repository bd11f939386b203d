/*
 * Connects a coupon-claiming activity to its layout. The constructor looks up five views and
 * stores them in the activity's fields. It then hooks three clickable views so that a click on any
 * of them reaches the activity's single onClick. The clickable views are also kept here so that
 * unbind can detach their listeners and clear the activity's fields. Construction must come before
 * unbind, and unbind may run only once; a second call throws.
 */
package refactor.business.me.coupon;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponGetActivty_ViewBinding implements Unbinder {

    /**
     * Patch hook checked by PatchProxy; when a patch reports a call as supported, the method body
     * below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCouponGetActivty target;
    /**
     * Kept only so unbind can remove the listener again. All three views share one onClick on the
     * activity, which must tell them apart by view id.
     */
    private View firstClickTarget;
    private View secondClickTarget;
    private View thirdClickTarget;

    public FZCouponGetActivty_ViewBinding(FZCouponGetActivty target, View view) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so a layout change fails here at bind time rather than as a null later.
        target.mProgress = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(view, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        target.mTextCoupon = Utils.findRequiredViewAsType(view, R.id.text_coupon, "field 'mTextCoupon'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(view, R.id.text_desc, "field 'mTextDesc'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'mTextTime'", TextView.class);
        View firstView = Utils.findRequiredView(view, R.id.text_get_gift, "method 'onClick'");
        this.firstClickTarget = firstView;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it, then forwards the view to target.onClick.
        firstView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40506, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        View secondView = Utils.findRequiredView(view, R.id.text_user_gift, "method 'onClick'");
        this.secondClickTarget = secondView;
        secondView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40507, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        View thirdView = Utils.findRequiredView(view, 2131298294, "method 'onClick'");
        this.thirdClickTarget = thirdView;
        thirdView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40508, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCouponGetActivty target = this.target;
        if (target != null) {
            // The field is nulled first, so a second unbind finds null and throws instead of
            // detaching twice.
            this.target = null;
            target.mProgress = null;
            target.mLayoutInfo = null;
            target.mTextCoupon = null;
            target.mTextDesc = null;
            target.mTextTime = null;
            // Removing the listeners drops the anonymous classes' hold on the activity, so the
            // views no longer reach it after unbind.
            this.firstClickTarget.setOnClickListener(null);
            this.firstClickTarget = null;
            this.secondClickTarget.setOnClickListener(null);
            this.secondClickTarget = null;
            this.thirdClickTarget.setOnClickListener(null);
            this.thirdClickTarget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
