/*
 * Wires the header holder of the plan detail list to its layout. The constructor looks up nine
 * required views under the given root by resource id and stores each one, cast to its declared
 * type, in the holder's fields. unbind clears those fields again. The constructor must run against
 * the inflated header view before the holder uses its fields, and unbind may run only once per
 * binding.
 */
package refactor.business.learnPlan.planDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZShadowLinearLayout;

public class LearnPlanDetailHeadVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound. The constructor sets it and unbind nulls it, and unbind uses that
     * null to detect a second call.
     */
    private LearnPlanDetailHeadVH target;

    public LearnPlanDetailHeadVH_ViewBinding(LearnPlanDetailHeadVH learnPlanDetailHeadVH, View view) {
        this.target = learnPlanDetailHeadVH;
        // findRequiredViewAsType throws when the id is absent from the view tree or the view has
        // another type, and it names the field in the message. A layout change therefore fails
        // here, not later as a null field.
        learnPlanDetailHeadVH.mImgCover = Utils.findRequiredViewAsType(view, 2131297614, "field 'mImgCover'", ImageView.class);
        learnPlanDetailHeadVH.mTvDescription = Utils.findRequiredViewAsType(view, 2131301428, "field 'mTvDescription'", TextView.class);
        learnPlanDetailHeadVH.mTvJoinCount = Utils.findRequiredViewAsType(view, 2131301678, "field 'mTvJoinCount'", TextView.class);
        learnPlanDetailHeadVH.mRvJoinPerson = Utils.findRequiredViewAsType(view, 2131299993, "field 'mRvJoinPerson'", RecyclerView.class);
        learnPlanDetailHeadVH.mProgress = Utils.findRequiredViewAsType(view, 2131299622, "field 'mProgress'", ProgressBar.class);
        learnPlanDetailHeadVH.mTvCompleteProgress = Utils.findRequiredViewAsType(view, 2131301332, "field 'mTvCompleteProgress'", TextView.class);
        learnPlanDetailHeadVH.mTvCompleteCount = Utils.findRequiredViewAsType(view, 2131301324, "field 'mTvCompleteCount'", TextView.class);
        learnPlanDetailHeadVH.mLayoutProgress = Utils.findRequiredViewAsType(view, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        learnPlanDetailHeadVH.mLayoutDescription = Utils.findRequiredViewAsType(view, 2131298442, "field 'mLayoutDescription'", FZShadowLinearLayout.class);
    }

    @Override
    public void unbind() {
        // When a Robust hot patch registered in changeQuickRedirect supports this method, the
        // patch runs and the body is skipped. The same guard opens the other methods in these
        // files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanDetailHeadVH learnPlanDetailHeadVH = this.target;
        if (learnPlanDetailHeadVH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the target first makes any later unbind reach the exception above. Nulling
            // the fields releases the views even while the holder lives on.
            this.target = null;
            learnPlanDetailHeadVH.mImgCover = null;
            learnPlanDetailHeadVH.mTvDescription = null;
            learnPlanDetailHeadVH.mTvJoinCount = null;
            learnPlanDetailHeadVH.mRvJoinPerson = null;
            learnPlanDetailHeadVH.mProgress = null;
            learnPlanDetailHeadVH.mTvCompleteProgress = null;
            learnPlanDetailHeadVH.mTvCompleteCount = null;
            learnPlanDetailHeadVH.mLayoutProgress = null;
            learnPlanDetailHeadVH.mLayoutDescription = null;
        }
    }
}
