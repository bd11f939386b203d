/*
 * Lays out one of today's courses in a list row. Courses take half the screen width by default, or
 * the full width when the presenter marked the course isSingle. The cover keeps a 87:46
 * width-to-height shape, and several views filled by the base holder are hidden or reworded.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TodayPlanCourseVH extends BaseLearnPlanCourseVH {
	public static ChangeQuickRedirect changeQuickRedirect;

	TodayPlanCourseVH(boolean showPlayAnim, boolean showCoursePlayButton) {
		super(showPlayAnim, showCoursePlayButton);
	}

	@Override
	public void bindData(LearnPlan.DailyCourse dailyCourse, int position) {
		if (!PatchProxy.proxy(new Object[]{dailyCourse, new Integer(position)}, this, changeQuickRedirect, false, 7224, new Class[]{LearnPlan.DailyCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
			super.bindData(dailyCourse, position);
			// Two courses per row; a single course takes the full width
			ViewGroup.LayoutParams layoutParams = this.mLayoutCover.getLayoutParams();
			// Width and height use integer division. On a 1080 px screen where 28 dp is 84 px:
			// (1080 - 84) / 2 = 498, and height = 498 × 46 / 87 = 263.
			layoutParams.width = (FZUtils.getScreenWidth(this.context) - FZUtils.dpToPx(this.context, 28)) / 2;
			layoutParams.height = (layoutParams.width * 46) / 87;
			if (dailyCourse.isSingle) {
				// Only the width is widened for a single course. The height was already computed
				// from the half-width value above, so it stays at that size.
				layoutParams.width = FZUtils.getScreenWidth(this.context) - FZUtils.dpToPx(this.context, 20);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
				params.width = FZUtils.getScreenWidth(this.context);
				this.itemView.setLayoutParams(params);
			} else {
				RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
				params2.width = FZUtils.getScreenWidth(this.context) / 2;
				this.itemView.setLayoutParams(params2);
			}
			this.mLayoutCover.setLayoutParams(layoutParams);
			if (dailyCourse.isSingle) {
				this.itemView.setPadding(FZUtils.dpToPx(this.context, 10), 0, 0, 0);
			} else if (position % 2 == 0) {
				this.itemView.setPadding(FZUtils.dpToPx(this.context, 10), 0, FZUtils.dpToPx(this.context, 4), 0);
			} else {
				this.itemView.setPadding(FZUtils.dpToPx(this.context, 4), 0, FZUtils.dpToPx(this.context, 10), 0);
			}
			// This hides views that the base holder may show, so it has to
			// run after super.bindData.
			this.mTvCompleteCount.setVisibility(View.GONE);
			this.mTvCount.setVisibility(View.GONE);
			this.mTvCourseLen.setVisibility(View.GONE);
			this.mTvDescription.setText(this.context.getString(R.string.module_learn_complete_person_count, Integer.valueOf(dailyCourse.finish_nums)));
			this.mImgIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void initView(View itemView) {
		if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7223, new Class[]{View.class}, Void.TYPE).isSupported) {
			super.initView(itemView);
		}
	}
}
