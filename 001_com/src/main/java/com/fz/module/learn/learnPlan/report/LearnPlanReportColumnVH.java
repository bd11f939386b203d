/*
 * Binds one day of a plan report as a vertical bar. The bar's text and height show either the
 * courses finished that day or the daily duration, chosen by the type given to the constructor,
 * with the weekday and month.day below it. The first bind also fixes the height of the step layout
 * for that mode; heightApplied tracks this so it is set once per holder.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanReportColumnVH extends BaseViewHolder<LearnPlanReport.DailyCompletion> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.layout_step)
    View mLayoutStep;

    /**
     * Mode fixed at construction, one of DailyCompletion.TYPE_DUB_COUNT or TYPE_DUB_DURATION. Any
     * other value leaves h, the text and the bar height at 0.
     */
    private int type;
    private boolean heightApplied;
    private String[] weekNames;

    LearnPlanReportColumnVH(int type) {
        this.type = type;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7299, new Class[]{View.class}, Void.TYPE).isSupported)
            return;

        ButterKnife.bind(this, view);
        // bindData indexes this array with data.week - 1, so week must be 1-based and within the
        // array's length.
        weekNames = context.getResources().getStringArray(R.array.module_learn_week);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_report_column;
    }

    @Override
    public void bindData(LearnPlanReport.DailyCompletion data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7300, new Class[]{LearnPlanReport.DailyCompletion.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        ViewGroup.LayoutParams slp = mLayoutStep.getLayoutParams();
        int perHeight = 0, extraHeight = 0, h = 0;
        switch (type) {
            case LearnPlanReport.DailyCompletion.TYPE_DUB_COUNT:
                h = data.daily_finish_nums;
                perHeight = FZUtils.dpToPx(context, 30);
                // 310 dp fits ten 30 dp steps plus the 10 dp overflow extra.
                if (!heightApplied) {
                    slp.height = FZUtils.dpToPx(context, 310);
                    mLayoutStep.setLayoutParams(slp);
                    heightApplied = true;
                }
                // Caps the bar at ten steps. For example, 12 finished courses shows "10" at 10 ×
                // 30 dp + 10 dp = 310 dp, the full step height, while 7 shows "7" at 210 dp.
                if (h > 10) {
                    h = 10;
                    extraHeight = FZUtils.dpToPx(context, 10);
                }
                break;
            case LearnPlanReport.DailyCompletion.TYPE_DUB_DURATION:
                h = data.getDailyDurations();
                perHeight = FZUtils.dpToPx(context, 2);
                // Computed from the uncapped value with integer division: 45 gives 4 dp extra, so
                // the bar is 45 × 2 dp + 4 dp = 94 dp.
                extraHeight = FZUtils.dpToPx(context, h / 10);

                if (!heightApplied) {
                    // 140 dp matches the cap below: 60 × 2 dp + 20 dp.
                    slp.height = FZUtils.dpToPx(context, 140);
                    mLayoutStep.setLayoutParams(slp);
                    heightApplied = true;
                }

                // Above 60 the text shows 60 and the extra becomes a fixed 20 dp, so 90 draws the
                // full 140 dp bar.
                if (h > 60) {
                    h = 60;
                    extraHeight = FZUtils.dpToPx(context, 20);
                }
                break;
        }

        // Shows h after capping, so a capped day reads as the cap value rather than the real
        // count.
        mTvProgress.setText(String.valueOf(h));
        ViewGroup.LayoutParams lp = mTvProgress.getLayoutParams();
        lp.height = h * perHeight + extraHeight;
        mTvProgress.setLayoutParams(lp);
        mTvWeek.setText(weekNames[data.week - 1]);
        mTvDay.setText(data.month + "." + data.day);
    }
}
