/*
 * Connects PurchasedPlanVH's three view fields to views found by id in a row layout, and clears
 * them again on unbind.
 */
package refactor.business.learnPlan.purchasedPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurchasedPlanVH_ViewBinding implements Unbinder {
    private PurchasedPlanVH target;

    public PurchasedPlanVH_ViewBinding(PurchasedPlanVH target, View source) {
        this.target = target;

        // Each lookup is required, so a missing or wrongly typed view fails here rather than when
        // a row is bound.
        target.mImgCover = Utils.findRequiredViewAsType(source, 2131297614, "field 'mImgCover'", ImageView.class);
        target.mTvPlanTitle = Utils.findRequiredViewAsType(source, 2131301990, "field 'mTvPlanTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, 2131302359, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        PurchasedPlanVH target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mImgCover = null;
            target.mTvPlanTitle = null;
            target.mTvTime = null;
        }
    }
}
