/*
 * Wires the manager and member click targets of the class-management layout to
 * FZClassManageActivity.onViewClicked, and removes them again. The constructor finds both views in
 * the root, keeps them in fields, and gives each a DebouncingOnClickListener that forwards the
 * clicked view. unbind() detaches both listeners and nulls the fields. A second call throws
 * IllegalStateException because target is already null.
 */
package refactor.business.schoolClass.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassManageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZClassManageActivity target;
    /**
     * Kept so unbind can remove the listener. The listener captures the activity and would
     * otherwise keep it reachable from the view.
     */
    private View managerView;
    private View memberView;

    public FZClassManageActivity_ViewBinding(final FZClassManageActivity activity, View view) {
        this.target = activity;
        // The description string names the target method, so a missing id fails with a message
        // pointing at onViewClicked.
        this.managerView = Utils.findRequiredView(view, R.id.layout_manager, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops a click that arrives while a previous click is
        // still being handled, so a double tap starts one sub-screen.
        this.managerView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 43941, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both listeners call the same handler, which tells the two apart by the view's
                // id.
                activity.onViewClicked(clickedView);
            }
        });
        this.memberView = Utils.findRequiredView(view, R.id.layout_member, "method 'onViewClicked'");
        this.memberView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 43942, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.target != null) {
            this.target = null;
            // Removing the listener before nulling the field breaks the view-to-activity link
            // through the anonymous listener.
            this.managerView.setOnClickListener(null);
            this.managerView = null;
            this.memberView.setOnClickListener(null);
            this.memberView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
