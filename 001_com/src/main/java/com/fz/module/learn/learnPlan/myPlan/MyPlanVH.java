/*
 * Abstract holder for one LearnPlan row. It declares the cover, title, join count, days and status
 * views but has no binding logic, so a concrete subclass supplies it.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class MyPlanVH extends BaseViewHolder<LearnPlan> {
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(2131427479)
	ImageView mImgCover;
	@BindView(2131427776)
	TextView mTvPlanTitle;
	@BindView(2131427758)
	TextView mTvJoinCount;
	@BindView(2131427750)
	TextView mTvDays;
	@BindView(2131427791)
	TextView mTvStatus;
}
