/*
 * Binds the avatar image of one joined-person row to its layout and releases it again. The
 * constructor requires the img_head view, and unbind nulls it once, throwing if called a second
 * time.
 */
package refactor.business.learnPlan.planDetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailHeadVH$JoinedPersonVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanDetailHeadVH.JoinedPersonVH holder;
    public LearnPlanDetailHeadVH$JoinedPersonVH_ViewBinding(LearnPlanDetailHeadVH.JoinedPersonVH holder, View source) {
        this.holder = holder;
        holder.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanDetailHeadVH.JoinedPersonVH holder = this.holder;
        // The held reference is cleared first, so a repeated unbind is caught here as an error.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.mImgHead = null;
        }
    }
}
