/*
 * Fills the unit row's check icon and title fields from a row view. The row sets no click listener
 * of its own, so unbind only nulls the two fields and the target, and throws if they were already
 * cleared.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AllTollPlanUnitVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AllTollPlanUnitVH target;

    public AllTollPlanUnitVH_ViewBinding(AllTollPlanUnitVH target, View source) {
        this.target = target;

        // Each lookup throws at once if the view is missing or of another type, instead of leaving
        // the field null.
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);

    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33983, new Class[0], Void.TYPE).isSupported)
            return;
        AllTollPlanUnitVH target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImgCheck = null;
        target.mTvUnit = null;
    }
}
