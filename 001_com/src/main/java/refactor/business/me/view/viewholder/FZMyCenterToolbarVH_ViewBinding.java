/*
 * Binds FZMyCenterToolbarVH to its inflated views. The constructor looks up each required view by
 * id, stores it in the holder's field, and hooks the message-center frame to the holder's onClick
 * through a debouncing listener. unbind may run at most once; it clears the holder's fields and
 * removes the listener, so the frame no longer reaches the holder.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyCenterToolbarVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind, so the binding stops holding the holder, and a null here marks bindings
     * as already cleared.
     */
    private FZMyCenterToolbarVH target;

    /**
     * Kept only so unbind can detach the listener from the message-center frame.
     */
    private View clickedView;

    public FZMyCenterToolbarVH_ViewBinding(FZMyCenterToolbarVH target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout and these fields must match.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
        target.mStatusFillBar = Utils.findRequiredView(source, R.id.status_fill_bar, "field 'mStatusFillBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'mTvRedPoint'", TextView.class);
        target.mTvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'mTvNormalTitle'", TextView.class);
        clickedView = Utils.findRequiredView(source, R.id.fl_msg_center, "method 'onClick'");
        // The debouncing listener drops a repeat click that arrives before it re-enables itself,
        // so a fast double tap opens the screen once.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41929, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyCenterToolbarVH target = this.target;
        // A second call finds target null and throws instead of doing nothing quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutRoot = null;
        target.mStatusFillBar = null;
        target.mTvTitle = null;
        target.mTvRedPoint = null;
        target.mTvNormalTitle = null;

        // Removing the listener matters because the anonymous listener captures target; without
        // this the frame would keep the holder reachable.
        clickedView.setOnClickListener((View.OnClickListener) null);
        clickedView = null;
    }
}
