/*
 * Column for the dub-count chart. Each finished dub adds a 30dp unit to the bar, and the step area
 * is unitCount units tall. Past ten dubs, both are capped at ten units plus 10dp.
 */
package refactor.business.learnPlan.report;

import refactor.common.utils.FZScreenUtils;

/**
 * 功能：配音量的列item
 */

public class LearnPlanReportColumnDubCountVH extends LearnPlanReportColumnVH {

    private int unitCount;

    LearnPlanReportColumnDubCountVH(int unitCount){

        this.unitCount = unitCount;
    }

    @Override
    public int getStepHeight() {

        if(getDailyCount() > 10){
            return FZScreenUtils.dp2px(context , 300) + FZScreenUtils.dp2px(context,10);
        }

        return FZScreenUtils.dp2px(context , unitCount * 30 );
    }

    @Override
    public int getDailyCount() {
        return dailyCompletion.daily_finish_nums;
    }

    @Override
    public int getProgressHeight() {
        int count = getDailyCount();
        // For example, 4 dubs give 4 × 30dp = 120dp. 15 dubs give 300dp + 10dp = 310dp, the same
        // height getStepHeight returns in that case.
        if(count > 10){
            return 10 * getUnitWidth() + FZScreenUtils.dp2px(context , 10);
        }

        return count * getUnitWidth();
    }

    public int getUnitWidth() {
        return FZScreenUtils.dp2px(context , 30);
    }
}
