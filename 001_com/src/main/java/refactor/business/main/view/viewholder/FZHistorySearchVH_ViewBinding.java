/*
 * Attaches FZHistorySearchVH to its inflated row. It finds the flow layout by id and gives the
 * clear_all view a ButterKnife DebouncingOnClickListener that calls the holder's onClick and drops
 * taps that follow each other too quickly. unbind reverses both steps and can run only once.
 */
package refactor.business.main.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FZHistorySearchVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHistorySearchVH target;
    /**
     * Kept so that unbind can take its click listener off again.
     */
    private View clickView;

    public FZHistorySearchVH_ViewBinding(final FZHistorySearchVH target, View source) {
        this.target = target;
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
        this.clickView = Utils.findRequiredView(source, R.id.clear_all, "method 'onClick'");
        this.clickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39604, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHistorySearchVH target = this.target;
        // A null target means bindings were already cleared, so a second unbind throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mFlowLayout = null;
        // The listener is detached, not just the field cleared, because the listener holds the
        // holder through its captured target.
        this.clickView.setOnClickListener((View.OnClickListener) null);
        this.clickView = null;
    }
}
