/*
 * Binds a StudyPlanItemVH to its row view by looking up its four views by id in the constructor,
 * and releases them in unbind. The holder fields must stay non-private and in this package for
 * these direct assignments to compile.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyPlanItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StudyPlanItemVH target;

    public StudyPlanItemVH_ViewBinding(StudyPlanItemVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so construction
        // stops at the first mismatch.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StudyPlanItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a repeated unbind throws instead of clearing the fields
        // twice.
        this.target = null;

        target.mImgCover = null;
        target.mTvTitle = null;
        target.mTvDays = null;
        target.mTvProgress = null;
    }
}
