/*
 * Attaches a StudyPlanVH to its inflated view and detaches it again. The constructor resolves all
 * thirteen views by id in one pass and writes them into the holder's fields. unbind checks that
 * the binding is still live, drops its own target reference and nulls every field it set.
 * Construct the binding once per holder and unbind it at most once, since a second unbind throws.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyPlanVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StudyPlanVH target;

    /**
     * Lookups run in field order. The first id that is missing from source, or whose view has
     * another type, throws and leaves the later fields unset.
     */
    public StudyPlanVH_ViewBinding(StudyPlanVH target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mLayoutAddNewPlan = Utils.findRequiredViewAsType(source, R.id.layout_add_new_plan, "field 'mLayoutAddNewPlan'", LinearLayout.class);
        target.mTvAddPlan = Utils.findRequiredViewAsType(source, R.id.tv_add_plan, "field 'mTvAddPlan'", TextView.class);
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'mTvPlanTitle'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
        target.mTvCustomizedPlan = Utils.findRequiredViewAsType(source, R.id.tv_customized_plan, "field 'mTvCustomizedPlan'", TextView.class);
        target.mLayoutPlan = Utils.findRequiredViewAsType(source, R.id.layout_plan, "field 'mLayoutPlan'", FrameLayout.class);
        target.mRvLearnPlan = Utils.findRequiredViewAsType(source, R.id.rv_learn_plan, "field 'mRvLearnPlan'", RecyclerView.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
    }

    /**
     * When the PatchProxy result is supported, the method returns at once and none of the fields
     * below are cleared.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying target to a local before nulling this.target lets the fields still be cleared
        // after the guard against a second call.
        StudyPlanVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here so the holder keeps no view
        // references; a field added to the constructor needs a matching line here.
        target.mImgIcon = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvTip = null;
        target.mLayoutAddNewPlan = null;
        target.mTvAddPlan = null;
        target.mImgCover = null;
        target.mTvPlanTitle = null;
        target.mTvDays = null;
        target.mTvCustomizedPlan = null;
        target.mLayoutPlan = null;
        target.mRvLearnPlan = null;
        target.mImgMore = null;
    }
}
