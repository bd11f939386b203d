/*
 * Lays out one of today's course cards. Cards sit in two columns, or take the full width when the
 * course is its plan's only one. Count, length, completion and icon views are hidden, and the
 * description shows how many students finished.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.utils.FZScreenUtils;

public class TodayPlanCourseVH extends BaseLearnPlanCourseVH {

    TodayPlanCourseVH(boolean hasNumber, boolean hasProgress) {
        super(hasNumber, hasProgress);
    }

    @Override
    public void bindCourse(LearnPlan.DailyCourse dailyCourse, int position) {
        super.bindCourse(dailyCourse, position);
        ViewGroup.LayoutParams params = mLayoutCover.getLayoutParams();
        // The cover takes half of the screen width minus 28dp. On a 1080px screen where 28dp is
        // 84px: (1080-84)/2 = 498px wide, and 498*46/87 = 263px high after integer division.
        params.width = (FZScreenUtils.getScreenWidth(context)
                - FZScreenUtils.dp2px(context, 14 * 2)) / 2;
        params.height = params.width * 46 / 87;
        // The height is already fixed from the half width, so a single course gets a wider cover
        // at the same height.
        if (dailyCourse.isSingle) {
            params.width = FZScreenUtils.getScreenWidth(context)
                    - FZScreenUtils.dp2px(context, 10 * 2);
            // The cast requires the item to sit in a RecyclerView; the whole item spans the full
            // screen here and half of it otherwise.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams();

            lp.width = FZScreenUtils.getScreenWidth(context);
            itemView.setLayoutParams(lp);
        } else {
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams();
            lp.width = FZScreenUtils.getScreenWidth(context) / 2;
            itemView.setLayoutParams(lp);
        }
        mLayoutCover.setLayoutParams(params);

        // A single card gets 10dp on the left only. Even positions get 10dp left and 4dp right,
        // odd positions 4dp left and 10dp right. That gives 10dp outer margins and an 8dp gap
        // between columns, provided `position` parity matches the column.
        if (dailyCourse.isSingle) {
            itemView.setPadding(FZScreenUtils.dp2px(context, 10),
                    0, 0, 0);
        } else if (position % 2 == 0) {
            itemView.setPadding(FZScreenUtils.dp2px(context, 10),
                    0, FZScreenUtils.dp2px(context, 4), 0);
        } else {
            itemView.setPadding(FZScreenUtils.dp2px(context, 4),
                    0, FZScreenUtils.dp2px(context, 10), 0);

        }
        mTvCompleteCount.setVisibility(View.GONE);
        mTvCount.setVisibility(View.GONE);
        mTvCourseLen.setVisibility(View.GONE);
        mTvDescription.setText(context.getString(R.string.format_finished_student, dailyCourse.finish_nums));
        mImgIcon.setVisibility(View.GONE);
    }


}
