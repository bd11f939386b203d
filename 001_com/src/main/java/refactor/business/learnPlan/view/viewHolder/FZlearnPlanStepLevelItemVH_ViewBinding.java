/*
 * Looks up imgIcon, textLevel and viewCheck in the row's root view for FZlearnPlanStepLevelItemVH
 * and later nulls them. bindLevel uses these views without null checks, so it must only run
 * between construction and unbind.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZlearnPlanStepLevelItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZlearnPlanStepLevelItemVH target;

    public FZlearnPlanStepLevelItemVH_ViewBinding(FZlearnPlanStepLevelItemVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.textLevel = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'textLevel'", TextView.class);
        target.viewCheck = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'viewCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZlearnPlanStepLevelItemVH target = this.target;
        // Unbinding works once per binding; a second call throws, because target was cleared by
        // the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgIcon = null;
        target.textLevel = null;
        target.viewCheck = null;
    }
}
