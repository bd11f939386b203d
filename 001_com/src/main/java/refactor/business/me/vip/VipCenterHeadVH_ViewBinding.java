/*
 * Wires VipCenterHeadVH's seven view fields to views in the row layout and routes taps on the
 * open-VIP bar to its onViewClicked. The constructor fills the fields and registers the listener.
 * unbind clears them and detaches the listener, and it may run only once, a second call throwing
 * IllegalStateException.
 */
package refactor.business.me.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCenterHeadVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VipCenterHeadVH target;
    /**
     * The only handle on the open bar, since the holder has no field for it; unbind needs it to
     * remove the listener.
     */
    private View openVipView;

    public VipCenterHeadVH_ViewBinding(final VipCenterHeadVH target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the row layout or the view has
        // another type.
        target.mImgHead = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTip = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvOpenVip = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        target.mTvDiscount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvManage = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
        target.mImgVipCrown = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_vip_crown, "field 'mImgVipCrown'", ImageView.class);
        // Unlike the fragment's binding, this view is not stored in a holder field; it is only
        // used as a click target.
        View view = Utils.findRequiredView(source, R.id.layout_open_vip, "method 'onViewClicked'");
        this.openVipView = view;
        // Debounced, so quick repeat taps on the bar call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42078, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VipCenterHeadVH target = this.target;
        // Clearing target before the fields makes a second unbind reach the exception below.
        if (target != null) {
            this.target = null;
            target.mImgHead = null;
            target.mTvName = null;
            target.mTvTip = null;
            target.mTvOpenVip = null;
            target.mTvDiscount = null;
            target.mTvManage = null;
            target.mImgVipCrown = null;
            // Detaching the listener drops its reference to the holder along with the view.
            this.openVipView.setOnClickListener(null);
            this.openVipView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
