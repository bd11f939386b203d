/*
 * Value for one selectable daily-plan option: words per day, days to finish and the finish date
 * text, mapped from a DailyTaskEntity.
 */
package com.fz.module.wordbook.plan;

import com.fz.module.wordbook.data.entity.DailyTaskEntity;

public class LearnPlanDailyTask {
    private int dailyCount;
    private int finishDay;
    private String finishDate;

    public int getDailyCount() {
        return dailyCount;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public int getFinishDay() {
        return finishDay;
    }

    public static LearnPlanDailyTask mapper(DailyTaskEntity entity) {
        return new LearnPlanDailyTask(entity.day_num, entity.finish_day, entity.finish_data);
    }

    public LearnPlanDailyTask(int dailyCount, int finishDay, String finishDate) {
        this.dailyCount = dailyCount;
        this.finishDay = finishDay;
        this.finishDate = finishDate;
    }

    /**
     * Leaves dailyCount at 0, which LearnPlanVH treats as a blank row; the fragment uses these as
     * padding at both ends of the list.
     */
    public LearnPlanDailyTask() {

    }
}
