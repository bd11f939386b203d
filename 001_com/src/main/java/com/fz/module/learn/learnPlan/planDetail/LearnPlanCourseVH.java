/*
 * Builds a course card that extends BaseLearnPlanCourseVH. It adds horizontal spacing that depends
 * on position and sizes the cover to the screen width at a 345:182 ratio. The compact flag, fixed
 * in the constructor, picks a 20dp or 30dp margin when initView sizes the cover.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.learn.learnPlan.myPlan.BaseLearnPlanCourseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanCourseVH extends BaseLearnPlanCourseVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_course_len)
    TextView mTvCourseLen;
    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.img_lock)
    ImageView mImgLock;
    /**
     * Read in initView, which runs after the constructor has set it.
     */
    private boolean compact;

    /**
     * Package-private, so only code in this package can create these cards.
     */
    LearnPlanCourseVH(boolean compact, boolean showItemView, boolean showTeacherInfo) {
        super(showItemView, showTeacherInfo);
        this.compact = compact;
    }

    @Override
    public void bindData(LearnPlan.DailyCourse dailyCourse, int position) {
        if (PatchProxy.proxy(new Object[]{dailyCourse, new Integer(position)}, this, changeQuickRedirect, false, 7233, new Class[]{LearnPlan.DailyCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(dailyCourse, position);

        // The first card gets a 10dp left inset and every card gets a 10dp right inset. The result
        // is a 10dp leading edge and a 10dp gap between adjacent cards.
        itemView.setPadding(position == 0 ? FZUtils.dpToPx(context, 10) : 0, 0, FZUtils.dpToPx(context, 10), 0);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7232, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // mLayoutCover is read right after this call, so it must be non-null by then.
        super.initView(itemView);
        if (compact) {
            ViewGroup.LayoutParams params = mLayoutCover.getLayoutParams();
            // Example: a 1080px screen at density 3 gives 1080 - 60 = 1020px wide and 1020 * 182 /
            // 345 = 538px high, with integer division truncating.
            params.width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 20);
            params.height = params.width * 182 / 345;
            mLayoutCover.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mLayoutCover.getLayoutParams();
            // Example: on the same 1080px screen at density 3, the width is 1080 - 90 = 990px and
            // the height is 990 * 182 / 345 = 522px.
            params.width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 30);
            params.height = params.width * 182 / 345;
            mLayoutCover.setLayoutParams(params);
        }
    }
}
