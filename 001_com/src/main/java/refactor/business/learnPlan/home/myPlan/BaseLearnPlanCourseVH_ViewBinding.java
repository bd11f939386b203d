/*
 * Connects BaseLearnPlanCourseVH to its inflated layout. The constructor looks up each annotated
 * view by id in the source view and stores it in the holder's field, and unbind releases those
 * references again. A binding can be unbound only once, since unbind clears its own target before
 * anything else.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseLearnPlanCourseVH_ViewBinding implements Unbinder {
    private BaseLearnPlanCourseVH target;

    public BaseLearnPlanCourseVH_ViewBinding(BaseLearnPlanCourseVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // has another type. The quoted text names the field in that message.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvCourseLen = Utils.findRequiredViewAsType(source, R.id.tv_course_len, "field 'mTvCourseLen'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        // mViewMask is declared as a plain View, so it is fetched without a type cast.
        target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseLearnPlanCourseVH target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping the layout's views after unbinding.
        target.mImgCover = null;
        target.mTvStatus = null;
        target.mImgIcon = null;
        target.mTvCount = null;
        target.mTvCourseLen = null;
        target.mLayoutCover = null;
        target.mTvCourseTitle = null;
        target.mTvCompleteCount = null;
        target.mTvDescription = null;
        target.mViewMask = null;
        target.mImgLock = null;
    }
}
