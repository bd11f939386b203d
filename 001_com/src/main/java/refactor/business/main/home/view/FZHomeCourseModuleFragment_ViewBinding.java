/*
 * ButterKnife binding for FZHomeCourseModuleFragment. The constructor finds the swipe-refresh list
 * in the inflated view and stores it on the fragment, and unbind clears that field and the
 * binding's own reference.
 */
package refactor.business.main.home.view;

import com.prilavex.peiyin.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeCourseModuleFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeCourseModuleFragment target;

    public FZHomeCourseModuleFragment_ViewBinding(FZHomeCourseModuleFragment target, View source) {
        this.target = target;
        // Throws if home_swipe_refresh is missing or is not a SwipeRefreshRecyclerView, and the
        // quoted field name goes into that error message.
        target.mSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.home_swipe_refresh, "field 'mSwipeRefreshView'", SwipeRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37194, new Class[0], Void.TYPE).isSupported) {
            FZHomeCourseModuleFragment target = this.target;
            // A second unbind finds target already nulled and throws, so each binding can be
            // released only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Dropping both references lets the fragment and its view be garbage collected apart
            // from this binding.
            this.target = null;
            target.mSwipeRefreshView = null;
        }
    }
}
