/*
 * Wires VipCenterFragment's view fields to views in the inflated layout and routes taps on the
 * open-VIP bar to its onViewClicked. The constructor fills all four fields and registers the click
 * listener. unbind undoes both and may run only once; a second call throws IllegalStateException.
 */
package refactor.business.me.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class VipCenterFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VipCenterFragment target;
    /**
     * Kept so unbind can detach the click listener from the bar.
     */
    private View openVipView;

    public VipCenterFragment_ViewBinding(final VipCenterFragment target, View source) {
        this.target = target;
        // A required lookup throws if the id is missing from the layout or the view has another
        // type, so layout and fields must stay in step.
        target.mSrvContent = (FZSwipeRefreshRecyclerView) Utils.findRequiredViewAsType(source, R.id.srv_content, "field 'mSrvContent'", FZSwipeRefreshRecyclerView.class);
        target.mTvOpenVip = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        // Found once and then cast, so the same view serves as the mLayoutOpenVip field and as the
        // click target.
        View view = Utils.findRequiredView(source, R.id.layout_open_vip, "field 'mLayoutOpenVip' and method 'onViewClicked'");
        target.mLayoutOpenVip = (LinearLayout) Utils.castView(view, R.id.layout_open_vip, "field 'mLayoutOpenVip'", LinearLayout.class);
        this.openVipView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the pay
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mTvDiscount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VipCenterFragment target = this.target;
        if (target != null) {
            // Clearing target first makes any later call reach the exception below.
            this.target = null;
            target.mSrvContent = null;
            target.mTvOpenVip = null;
            target.mLayoutOpenVip = null;
            target.mTvDiscount = null;
            this.openVipView.setOnClickListener(null);
            this.openVipView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
