/*
 * Column for the dub-duration chart. The step area is a fixed 140dp, and each unit of
 * getDailyDurations adds 2dp to the bar. The bar is capped at 60 units plus 20dp, which is also
 * 140dp.
 */
package refactor.business.learnPlan.report;

import refactor.common.utils.FZScreenUtils;

/**
 * 功能：配音时长的列item
 */

public class LearnPlanReportColumnDubDurationVH extends LearnPlanReportColumnVH{

    @Override
    public int getStepHeight() {
        return FZScreenUtils.dp2px(context , 140);
    }

    /**
     *获取当日配音时长
     * @return
     */
    @Override
    public int getDailyCount() {
        return dailyCompletion.getDailyDurations();
    }

    /**
     * 获取View高度
     * @return
     */
    @Override
    public int getProgressHeight() {
        int count = getDailyCount();
        // For example, 25 gives 50dp, and 90 is capped to 120dp + 20dp = 140dp.
        if(count > 60){
            return 60 * getUnitWidth() + FZScreenUtils.dp2px(context , 20);
        }

        return count * getUnitWidth();
    }

    public int getUnitWidth() {
        return FZScreenUtils.dp2px(context , 2);
    }
}
