/*
 * Shows a JoinPlan item as three counts: plans being studied, finished and joined. initView binds
 * the views, and bindData casts the item and passes it to bindPlan. bindPlan formats each number
 * with one shared string resource. It then reads the text back and restyles only its last
 * character with a fixed size and colour.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MyPlanWrapperVH<D extends LearnPlanHomeData.JoinPlan> extends BaseViewHolder {
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(2131427753)
	TextView mTvDoingCount;
	@BindView(2131427738)
	TextView mTvCompleteCount;
	@BindView(2131427758)
	TextView mTvJoinCount;

	@Override
	public void bindData(Object data, int position) {
		if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7221, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// The item passed here must be a JoinPlan, or the cast throws.
			bindPlan((LearnPlanHomeData.JoinPlan) data, position);
		}
	}

	@Override
	public void initView(View itemView) {
		if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7220, new Class[]{View.class}, Void.TYPE).isSupported) {
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.module_learn_item_my_plan_wrapper;
	}

	public void bindPlan(LearnPlanHomeData.JoinPlan data, int position) {
		if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7219, new Class[]{LearnPlanHomeData.JoinPlan.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// All three counts use the same format string, so the three views get the same layout of
		// number plus trailing character.
		this.mTvDoingCount.setText(this.context.getString(R.string.module_learn_ge, Integer.valueOf(data.studying_nums)));
		this.mTvCompleteCount.setText(this.context.getString(R.string.module_learn_ge, Integer.valueOf(data.finished_nums)));
		this.mTvJoinCount.setText(this.context.getString(R.string.module_learn_ge, Integer.valueOf(data.joined_nums)));
		// Style the trailing unit character of each count
		SpannableString spannableString = new SpannableString(this.mTvDoingCount.getText());
		// The span runs from length - 1 to length, so only the final character gets the size and
		// colour. For text of length 3 the span covers index 2 to 3.
		spannableString.setSpan(new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.f4)), spannableString.length() - 1, spannableString.length(), 33);
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.c6)), spannableString.length() - 1, spannableString.length(), 33);
		// The text has to be set from getString first, because the spannable is built from the
		// text read back from the view.
		this.mTvDoingCount.setText(spannableString);
		// Same styling as above, applied to the finished count.
		SpannableString spannableString2 = new SpannableString(this.mTvCompleteCount.getText());
		spannableString2.setSpan(new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.f4)), spannableString2.length() - 1, spannableString2.length(), 33);
		spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.c6)), spannableString2.length() - 1, spannableString2.length(), 33);
		this.mTvCompleteCount.setText(spannableString2);
		// Same styling again, applied to the joined count.
		SpannableString spannable3 = new SpannableString(this.mTvJoinCount.getText());
		spannable3.setSpan(new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.f4)), spannable3.length() - 1, spannable3.length(), 33);
		spannable3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.c6)), spannable3.length() - 1, spannable3.length(), 33);
		this.mTvJoinCount.setText(spannable3);
	}
}
