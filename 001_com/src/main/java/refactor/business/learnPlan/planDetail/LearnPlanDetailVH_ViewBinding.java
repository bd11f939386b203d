/*
 * Binds the title and course list of LearnPlanDetailVH to the views with those ids under the given
 * root, failing at construction if either is missing. unbind clears both fields, and only once.
 */
package refactor.business.learnPlan.planDetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanDetailVH target;

    public LearnPlanDetailVH_ViewBinding(LearnPlanDetailVH learnPlanDetailVH, View view) {
        this.target = learnPlanDetailVH;
        // Each lookup throws if the view is absent or has another type.
        learnPlanDetailVH.mTvTitle = Utils.findRequiredViewAsType(view, 2131302369, "field 'mTvTitle'", TextView.class);
        learnPlanDetailVH.mRvCourse = Utils.findRequiredViewAsType(view, 2131299961, "field 'mRvCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanDetailVH learnPlanDetailVH = this.target;
        if (learnPlanDetailVH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes a second unbind throw above.
            this.target = null;
            learnPlanDetailVH.mTvTitle = null;
            learnPlanDetailVH.mRvCourse = null;
        }
    }
}
