/*
 * Connects FZLearnPlanStepActivity's rootLayout field to the view with id rootLayout in the given
 * source, and unbind clears that field and the stored target.
 */
package refactor.business.learnPlan.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnPlanStepActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanStepActivity target;

    public FZLearnPlanStepActivity_ViewBinding(FZLearnPlanStepActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLearnPlanStepActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rootLayout = null;
    }
}
