/*
 * Immutable value for one word book's plan: cover image, title, words learned, total words and
 * daily word count. The static mapper copies these field by field from a PlanInfoEntity, and the
 * fragment reads the learned count and total to drive its progress bar.
 */
package com.fz.module.wordbook.plan;

import com.fz.module.common.data.IKeep;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;

public class LearnPlan implements IKeep {
    private final String cover;
    private final String title;
    private final int learnCount;
    private final int learnTotal;
    private final int dailyCount;

    public LearnPlan(String cover, String title, int learnCount, int learnTotal, int dailyCount) {
        this.cover = cover;
        this.title = title;
        this.learnCount = learnCount;
        this.learnTotal = learnTotal;
        this.dailyCount = dailyCount;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getLearnCount() {
        return learnCount;
    }

    public int getLearnTotal() {
        return learnTotal;
    }

    /**
     * Caps the total at 100, e.g. a total of 3000 returns 100 and a total of 80 returns 80.
     */
    public int getMaxLearnTotal() {
        return Math.min(learnTotal, 100);
    }

    public int getDailyCount() {
        return dailyCount;
    }


    public static LearnPlan mapper(PlanInfoEntity entity) {
        return new LearnPlan(entity.image, entity.title, entity.learn_num, entity.total_words_num, entity.day_num);
    }
}
