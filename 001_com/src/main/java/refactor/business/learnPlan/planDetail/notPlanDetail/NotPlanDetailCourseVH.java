/*
 * Course row for the not-joined plan detail list. It binds a course through the base course view
 * holder and then hides the status text.
 */
package refactor.business.learnPlan.planDetail.notPlanDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.planDetail.LearnPlanCourseVH;

public class NotPlanDetailCourseVH<D extends LearnPlan.DailyCourse> extends LearnPlanCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three flags are passed unchanged to LearnPlanCourseVH.
     */
    public NotPlanDetailCourseVH(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        super(firstFlag, secondFlag, thirdFlag);
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 34638, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Casts the item to LearnPlan.DailyCourse and routes it to bindCourse; other item types
        // throw ClassCastException.
        bindCourse((D) ((LearnPlan.DailyCourse) obj), i);
    }

    @Override
    public void bindCourse(LearnPlan.DailyCourse course, int i) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(i)}, this, changeQuickRedirect, false, 34637, new Class[]{LearnPlan.DailyCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindCourse((D) course, i);
        // Hidden after the base binding, so no status the base sets on mTvStatus is shown.
        this.mTvStatus.setVisibility(View.GONE);
    }
}
