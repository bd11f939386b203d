/*
 * Fills one course row of a learning-plan list from a LearnPlan.DailyCourse: cover image, title,
 * subtitle, view count, duration and completion count. Two flags fixed at construction choose how
 * the lock overlay and the status label appear. The adapter calls bindData with a list item, which
 * casts it and hands it to bindCourse. Subclasses can bind more views through the protected
 * fields, which ButterKnife fills from the layout named by getLayoutId.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class BaseLearnPlanCourseVH<D extends LearnPlan.DailyCourse> extends FZBaseViewHolder {

    @BindView(R.id.img_cover)
    protected ImageView mImgCover;
    @BindView(R.id.tv_status)
    protected TextView mTvStatus;
    @BindView(R.id.img_icon)
    protected ImageView mImgIcon;
    @BindView(R.id.tv_count)
    protected TextView mTvCount;
    @BindView(R.id.tv_course_len)
    protected TextView mTvCourseLen;
    @BindView(R.id.layout_cover)
    protected FrameLayout mLayoutCover;
    @BindView(R.id.tv_course_title)
    protected TextView mTvCourseTitle;
    @BindView(R.id.tv_complete_count)
    protected TextView mTvCompleteCount;
    @BindView(R.id.tv_description)
    protected TextView mTvDescription;
    @BindView(R.id.view_mask)
    protected View mViewMask;
    @BindView(R.id.img_lock)
    protected ImageView mImgLock;

    /**
     * When true, study_status drives the lock overlay and the label, and statusMode is ignored.
     */
    private boolean lockMode;
    /**
     * Consulted only when lockMode is false; it shows a completed or uncompleted label with no
     * lock overlay.
     */
    private boolean statusMode;

    public BaseLearnPlanCourseVH(boolean lockMode, boolean statusMode) {
        this.lockMode = lockMode;
        this.statusMode = statusMode;
    }

    @Override
    public void bindData(Object obj, int pos) {
        // The item must be a LearnPlan.DailyCourse, the erased bound of D, otherwise this cast
        // throws ClassCastException.
        bindCourse((D) obj, pos);
    }

    public void bindCourse(D course, int pos) {
        // The last argument is 3dp converted to pixels for the current screen density.
        FZImageLoadHelper.create().loadWithWidth(context, mImgCover, course.pic, FZScreenUtils.dp2px(context, 3));
        mTvCourseTitle.setText(course.title);
        mTvDescription.setText(course.sub_title);
        mTvCount.setText(FZAppUtils.formatNumericString(course.views));
        mTvCourseLen.setText(FZTimeUtils.formatDuration(course.duration));
        mTvCompleteCount.setText(context.getString(R.string.learn_plan_complete_count, course.finish_nums));

        // Each branch below sets the lock icon, mask and status label visibility explicitly, so a
        // holder bound again with another course never keeps the previous course's state.
        if (lockMode) {
            if (course.study_status == 0 /*锁定*/) {
                mImgLock.setVisibility(View.VISIBLE);
                mViewMask.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.GONE);
            } else {
                mImgLock.setVisibility(View.GONE);
                mViewMask.setVisibility(View.GONE);
                // In lock mode a completed course with study_status 3 gets
                // learn_plan_status_complete_fill, and any other completed course gets the
                // consolidate text. Both use the completed background.
                if (course.isComplete()) {
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setBackgroundResource(R.drawable.bg_learn_plan_course_completed);
                    if (course.study_status == 3) {
                        mTvStatus.setText(R.string.learn_plan_status_complete_fill);
                    } else {
                        mTvStatus.setText(R.string.zhanlu_consolidate);
                    }
                } else {
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setBackgroundResource(R.drawable.bg_learn_plan_course_uncompleted);
                    mTvStatus.setText(R.string.learn_plan_status_complete_uncompleted);
                }
            }
        } else if (statusMode) {
            mImgLock.setVisibility(View.GONE);
            mViewMask.setVisibility(View.GONE);
            // Unlike lock mode, every completed course here gets the consolidate text whatever its
            // study_status.
            if (course.isComplete()) {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setBackgroundResource(R.drawable.bg_learn_plan_course_completed);
                mTvStatus.setText(R.string.zhanlu_consolidate);
            } else {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setBackgroundResource(R.drawable.bg_learn_plan_course_uncompleted);
                mTvStatus.setText(R.string.learn_plan_status_complete_uncompleted);
            }
        } else {
            // With neither flag set, the row shows only the course details, with no overlay or
            // label.
            mImgLock.setVisibility(View.GONE);
            mViewMask.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_plan_course;
    }
}
