/*
 * Looks up the three views of FZLearnPlanToDayHeaderVH in the row's root view and clears them
 * again. The constructor assigns the fields that bindPlan draws into. unbind nulls those fields
 * and the target, so each binding can be released only once.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnPlanToDayHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanToDayHeaderVH target;

    public FZLearnPlanToDayHeaderVH_ViewBinding(FZLearnPlanToDayHeaderVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
        target.textProgressCount = Utils.findRequiredViewAsType(source, R.id.text_progress_count, "field 'textProgressCount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLearnPlanToDayHeaderVH target = this.target;
        // A second unbind throws, because target was already cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, bindPlan sees a null progress and returns without drawing.
        target.progress = null;
        target.textProgress = null;
        target.textProgressCount = null;
    }
}
