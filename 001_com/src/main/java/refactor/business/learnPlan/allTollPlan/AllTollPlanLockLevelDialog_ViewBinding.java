/*
 * Fills the dialog's score text field from its content view and sends taps on the acknowledge
 * button to onViewClicked. unbind clears the field and the listener, and throws if it is called
 * twice.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AllTollPlanLockLevelDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AllTollPlanLockLevelDialog target;
    /**
     * Used only to remove the click listener in unbind, since the button is not kept as a field of
     * the dialog.
     */
    private View knowView;

    public AllTollPlanLockLevelDialog_ViewBinding(final AllTollPlanLockLevelDialog target, View source) {
        this.target = target;

        target.mTvNowScore = Utils.findRequiredViewAsType(source, R.id.tv_now_score, "field 'mTvNowScore'", TextView.class);
        View view;
        // The message names only the method, because the button has no matching field in the
        // dialog.
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
        knowView = view;
        // Because the listener debounces, taps that come too close together reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33976, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onViewClicked();
            }
        });
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33975, new Class[0], Void.TYPE).isSupported)
            return;
        AllTollPlanLockLevelDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvNowScore = null;
        knowView.setOnClickListener(null);
        knowView = null;
    }
}
