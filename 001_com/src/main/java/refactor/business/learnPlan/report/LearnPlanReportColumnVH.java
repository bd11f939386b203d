/*
 * Binds one day of a bar chart. It stores the DailyCompletion, sizes the step area once, then sets
 * the bar's label and height, the weekday name and the month.day date. Subclasses decide what is
 * counted and how tall each unit is through getDailyCount, getStepHeight and getProgressHeight.
 */
package refactor.business.learnPlan.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 功能：柱状图控件 （条目 ）  一个方法的绑定
 * 方法：上下文、周标、日期、布局步伐的高度、柱的高度、当前步伐、配音 和 配音时长 不同的实现
 */

public abstract class LearnPlanReportColumnVH extends FZBaseViewHolder {

    LearnPlanReport.DailyCompletion dailyCompletion;
    /**
     * Set after the first bind and never reset, so the step height comes from whichever day this
     * holder binds first.
     */
    private boolean stepHeightApplied;
    private String[] weekNames;

    @Override
    public void initView(View view) {
        super.initView(view);
        // bindDailyCompletion indexes these names, so initView must have run before any bind.
        weekNames = context.getResources().getStringArray(R.array.learn_plan_week);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_plan_report_column;
    }

    @Override
    public void bindData(Object object, int position) {
        bindDailyCompletion((LearnPlanReport.DailyCompletion) object, position);
    }

    public void bindDailyCompletion(LearnPlanReport.DailyCompletion dailyCompletion, int position) {

        // Assigned first because the three abstract hooks called below read this field.
        this.dailyCompletion = dailyCompletion;

        int count = getDailyCount();

        ViewGroup.LayoutParams layoutParams = mLayoutStep.getLayoutParams();
        if (!stepHeightApplied) {

            int stepViewHeight = getStepHeight();
            layoutParams.height = stepViewHeight;
            mLayoutStep.setLayoutParams(layoutParams);

            stepHeightApplied = true;
        }

        mTvProgress.setText(String.valueOf(count));

        layoutParams = mTvProgress.getLayoutParams();

        int progressViewHeight = getProgressHeight();
        layoutParams.height = progressViewHeight;

        mTvProgress.setLayoutParams(layoutParams);

        // week is 1-based, so week 1 picks weekNames[0]. A week of 0, or one past the array
        // length, throws ArrayIndexOutOfBoundsException.
        mTvWeek.setText(weekNames[dailyCompletion.week - 1]);
        // For example, month 3 and day 15 show "3.15", with no zero padding.
        String date = dailyCompletion.month + "." + dailyCompletion.day;
        mTvDay.setText(date);
    }

    public abstract int getStepHeight();

    public abstract int getDailyCount();

    public abstract int getProgressHeight();

    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.ll_step)
    View mLayoutStep;
}
