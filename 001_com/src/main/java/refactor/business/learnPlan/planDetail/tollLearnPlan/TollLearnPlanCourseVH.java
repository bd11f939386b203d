/*
 * Course row holder for the paid plan detail that adds a score badge on top of the base course
 * binding. bindData casts the item to DailyCourse and forwards it to bindCourse, which binds the
 * base row first and then shows or hides the badge and picks its background.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.planDetail.LearnPlanCourseVH;

public class TollLearnPlanCourseVH<D extends LearnPlan.DailyCourse> extends LearnPlanCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297563)
    ImageView mImgBgScore;
    @BindView(2131298657)
    View mLayoutScore;
    @BindView(2131302128)
    TextView mTvScore;

    TollLearnPlanCourseVH(boolean z, boolean z2, boolean z3) {
        super(z, z2, z3);
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 34652, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourse((D) (LearnPlan.DailyCourse) obj, i);
    }

    @Override
    public void bindCourse(LearnPlan.DailyCourse course, int i) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(i)}, this, changeQuickRedirect, false, 34651, new Class[]{LearnPlan.DailyCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindCourse((D) course, i);
        // The score badge is shown only for completed courses that have a score
        if (!course.isComplete() || course.getScore() < 0) {
            // The early return skips the text and image updates, so a recycled row keeps its old
            // score text while the badge is hidden.
            this.mLayoutScore.setVisibility(View.GONE);
            return;
        }
        this.mLayoutScore.setVisibility(View.VISIBLE);
        this.mTvScore.setText(String.valueOf(course.getScore()));
        // 85 is the cut-off between the two backgrounds: a score of 85 takes the first image and
        // 84 takes the second.
        if (course.getScore() >= 85) {
            this.mImgBgScore.setImageResource(2131231244);
        } else {
            this.mImgBgScore.setImageResource(2131231245);
        }
    }
}
