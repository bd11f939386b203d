/*
 * Course row view holder that sizes the cover to nearly the full screen width and pads the rows
 * horizontally. initView sets the cover size once, with the side margin chosen by compactLayout.
 * bindData casts the item and goes through bindCourse, which runs the base binding and then adds
 * left padding on the first row only and right padding on every row. The other two constructor
 * flags go straight to the base class.
 */
package refactor.business.learnPlan.planDetail;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.home.myPlan.BaseLearnPlanCourseVH;
import refactor.common.utils.FZScreenUtils;

public class LearnPlanCourseVH<D extends LearnPlan.DailyCourse> extends BaseLearnPlanCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean compactLayout;

    public LearnPlanCourseVH(boolean compactLayout, boolean isUserPlan, boolean isCompleted) {
        super(isUserPlan, isCompleted);
        this.compactLayout = compactLayout;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 34549, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourse((D) item, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 34547, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // Cover keeps a 345:182 aspect ratio
        if (this.compactLayout) {
            ViewGroup.LayoutParams params = this.mLayoutCover.getLayoutParams();
            params.width = FZScreenUtils.getScreenWidth(this.context) - FZScreenUtils.dp2px(this.context, 20);
            // Example: a 1080 px screen at density 3 turns 20 dp into 60 px, so the width is 1020
            // and the height is 1020*182/345 = 538 after integer division.
            params.height = (params.width * 182) / 345;
            this.mLayoutCover.setLayoutParams(params);
            return;
        }
        ViewGroup.LayoutParams params2 = this.mLayoutCover.getLayoutParams();
        // Non-compact rows leave 30 dp instead of 20, so their cover is 10 dp narrower and
        // proportionally shorter.
        params2.width = FZScreenUtils.getScreenWidth(this.context) - FZScreenUtils.dp2px(this.context, 30);
        params2.height = (params2.width * 182) / 345;
        this.mLayoutCover.setLayoutParams(params2);
    }

    @Override
    public void bindCourse(LearnPlan.DailyCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 34548, new Class[]{LearnPlan.DailyCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindCourse(course, position);
        // Padding is recomputed on every bind, so a recycled first row that moves to another
        // position loses its left padding.
        this.itemView.setPadding(position == 0 ? FZScreenUtils.dp2px(this.context, 10) : 0, 0, FZScreenUtils.dp2px(this.context, 10), 0);
    }
}
