/*
 * View holder for one day's course group on the plan-detail screen. It reuses the base
 * daily-course binding, hides the day title and creates NotPlanDetailCourseVH children for the
 * courses. bindData casts the item to a DailyCourseWrapper and passes it to bindWrapper, so an
 * item of any other type throws ClassCastException.
 */
package refactor.business.learnPlan.planDetail.notPlanDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learnPlan.planDetail.LearnPlanDetail;
import refactor.business.learnPlan.planDetail.LearnPlanDetailVH;
import refactor.common.baseUi.FZBaseViewHolder;

public class NotPlanDetailVH<D extends LearnPlanDetail.DailyCourseWrapper> extends LearnPlanDetailVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NotPlanDetailVH(boolean z) {
        super(z);
    }

    @Override
    public void bindData(Object obj, int i) {
        // The index is boxed for the PatchProxy argument array; when the redirect handles the
        // call, no binding happens here.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 34650, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindWrapper((D) (LearnPlanDetail.DailyCourseWrapper) obj, i);
    }

    @Override
    public void bindWrapper(LearnPlanDetail.DailyCourseWrapper wrapper, int i) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(i)}, this, changeQuickRedirect, false, 34648, new Class[]{LearnPlanDetail.DailyCourseWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindWrapper((D) wrapper, i);
        // Set after the base bind, which would otherwise leave the title shown; INVISIBLE, so
        // layout space is kept.
        this.mTvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public FZBaseViewHolder createCourseHolder(boolean z, boolean z2) {
        // Both booleans are boxed as Byte 1 or 0 for the argument array, while the declared
        // parameter types stay boolean.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 34649, new Class[]{Boolean.TYPE, Boolean.TYPE}, FZBaseViewHolder.class);
        if (proxy.isSupported) {
            return (FZBaseViewHolder) proxy.result;
        }
        // The second flag is passed as both of the course holder's last two arguments, so those
        // two always match; for example, (true, false) builds a holder with (true, false, false).
        return new NotPlanDetailCourseVH<>(z, z2, z2);
    }
}
