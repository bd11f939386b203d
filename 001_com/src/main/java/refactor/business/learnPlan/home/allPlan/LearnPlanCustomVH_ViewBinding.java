/*
 * Sets the four view fields of a LearnPlanCustomVH from a source view and clears them again on
 * unbind. The constructor must run before unbind, which nulls target and its fields and can
 * succeed only once.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanCustomVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanCustomVH target;

    public LearnPlanCustomVH_ViewBinding(LearnPlanCustomVH target, View source) {
        this.target = target;
        // Each lookup requires a view with that id and type; the string names the field in the
        // failure message.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover_learn_plan_home_custom_item, "field 'mImgCover'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_learn_plan_home_custom_item, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_learn_plan_home_custom_item, "field 'mTvStatus'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_learn_plan_home_custom_item, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        // A supported PatchProxy result returns early and leaves the bindings set.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 34035, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        LearnPlanCustomVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mImgCover = null;
            target.mTvTime = null;
            target.mTvStatus = null;
            target.mTvContent = null;
        }
    }
}
