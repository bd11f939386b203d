/*
 * Shows a MyPlanProgress item as a progress bar, a percentage label and a finished/goal count.
 * initView binds the views first, and bindData then casts the item and hands it to bindProgress.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MyPlanProgressVH<D extends MyPlanProgress> extends BaseViewHolder {
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(2131427617)
	ProgressBar mProgress;
	@BindView(2131427738)
	TextView mTvCompleteCount;
	@BindView(2131427739)
	TextView mTvCompleteProgress;

	@Override
	public void bindData(Object data, int position) {
		if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7213, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// The unchecked cast means the adapter must give this holder only MyPlanProgress
			// items.
			bindProgress((D) data, position);
		}
	}

	@Override
	public void initView(View itemView) {
		if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7211, new Class[]{View.class}, Void.TYPE).isSupported) {
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.module_learn_item_my_plan_progress;
	}

	public void bindProgress(D data, int position) {
		if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7212, new Class[]{MyPlanProgress.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// A zero goal gives 0 instead of dividing by zero. Otherwise the float ratio is truncated
		// to a whole percent: 3 of 8 gives 0.375 × 100 = 37.5, shown as 37.
		int progress = data.goalCount == 0 ? 0 : (int) (((data.finishCount * 1.0f) / data.goalCount) * 100.0f);
		this.mProgress.setProgress(progress);
		this.mTvCompleteProgress.setText(this.context.getString(R.string.module_learn_complete_percent, Integer.valueOf(progress)));
		// The count text is built by plain concatenation, for example 3/8, not from a string
		// resource.
		this.mTvCompleteCount.setText(data.finishCount + "/" + data.goalCount);
	}
}
