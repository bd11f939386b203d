/*
 * Fills the three score-badge fields of TollLearnPlanCourseVH after the base binding has bound the
 * shared course views, and clears them again in unbind. Each lookup is required, so an inflated
 * row missing any of the three ids fails while the binding is being constructed.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.home.myPlan.BaseLearnPlanCourseVH_ViewBinding;

public class TollLearnPlanCourseVH_ViewBinding extends BaseLearnPlanCourseVH_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TollLearnPlanCourseVH target;

    public TollLearnPlanCourseVH_ViewBinding(TollLearnPlanCourseVH tollLearnPlanCourseVH, View view) {
        super(tollLearnPlanCourseVH, view);
        this.target = tollLearnPlanCourseVH;
        tollLearnPlanCourseVH.mLayoutScore = Utils.findRequiredView(view, 2131298657, "field 'mLayoutScore'");
        // The typed lookups also check the view class, so a view with the right id but a different
        // type fails here as well.
        tollLearnPlanCourseVH.mTvScore = Utils.findRequiredViewAsType(view, 2131302128, "field 'mTvScore'", TextView.class);
        tollLearnPlanCourseVH.mImgBgScore = Utils.findRequiredViewAsType(view, 2131297563, "field 'mImgBgScore'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TollLearnPlanCourseVH tollLearnPlanCourseVH = this.target;
        if (tollLearnPlanCourseVH != null) {
            // target is cleared first, so a second unbind call finds null and throws "Bindings
            // already cleared."
            this.target = null;
            tollLearnPlanCourseVH.mLayoutScore = null;
            tollLearnPlanCourseVH.mTvScore = null;
            tollLearnPlanCourseVH.mImgBgScore = null;
            // The subclass fields are released before super.unbind releases the base ones.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
