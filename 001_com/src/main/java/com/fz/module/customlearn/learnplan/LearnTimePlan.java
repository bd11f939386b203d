/*
 * Read-only pair of daily study time and daily word count for one time-plan option; fromEntity
 * copies both from a route entry, and dayTime is what a saved plan's type is matched against.
 */
package com.fz.module.customlearn.learnplan;

import com.fz.module.customlearn.data.entity.RouteDetailEntity;

public class LearnTimePlan {

    private int dayTime;
    private int dayWords;

    public LearnTimePlan(int dayTime, int dayWords) {
        this.dayTime = dayTime;
        this.dayWords = dayWords;
    }

    public int getDayTime() {
        return dayTime;
    }

    public int getDayWords() {
        return dayWords;
    }

    public static LearnTimePlan fromEntity(RouteDetailEntity.TimePlanEntity entity) {
        return new LearnTimePlan(entity.dayTime, entity.dayWords);
    }
}
