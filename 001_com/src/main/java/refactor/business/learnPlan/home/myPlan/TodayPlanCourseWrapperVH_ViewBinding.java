/*
 * Binds the three view fields of TodayPlanCourseWrapperVH from a root view and clears them again
 * on unbind. The constructor looks up each view by id with findRequiredViewAsType, which raises an
 * error if the view is absent or of another type.
 */
package refactor.business.learnPlan.home.myPlan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TodayPlanCourseWrapperVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TodayPlanCourseWrapperVH target;

    public TodayPlanCourseWrapperVH_ViewBinding(TodayPlanCourseWrapperVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, 2131299961, "field 'mRvCourse'", RecyclerView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, 2131301431, "field 'mTvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as handled, unbind returns without clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TodayPlanCourseWrapperVH target = this.target;
        // Unbinding works once. The target is nulled next, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvCourse = null;
        target.mTvDetail = null;
    }
}
