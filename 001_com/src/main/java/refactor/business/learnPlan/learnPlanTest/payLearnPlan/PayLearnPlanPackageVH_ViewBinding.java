/*
 * Binds the name, price and selection-marker views of the package cell from its layout, failing if
 * any id is missing, and clears them again in unbind. unbind may run only once per binding; a
 * second call throws IllegalStateException.
 */
package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayLearnPlanPackageVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PayLearnPlanPackageVH target;

    public PayLearnPlanPackageVH_ViewBinding(PayLearnPlanPackageVH target, View source) {
        this.target = target;
        target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        // The marker is bound as a plain View, so no type check is made on it.
        target.mViewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'mViewSelected'");
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34403, new Class[0], Void.TYPE).isSupported) {
            PayLearnPlanPackageVH target = this.target;
            // A null target means the bindings have already been cleared.
            if (target != null) {
                this.target = null;
                target.mTvPackageName = null;
                target.mTvPrice = null;
                target.mViewSelected = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
