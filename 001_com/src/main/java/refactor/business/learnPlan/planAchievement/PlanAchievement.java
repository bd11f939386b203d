/*
 * An immutable value holding four plan-achievement counters, set once through the constructor and
 * read through getters. Being Serializable lets it travel as an intent extra, which is how
 * PlanAchievementActivity_Binder reads it back.
 */
package refactor.business.learnPlan.planAchievement;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class PlanAchievement implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int dubCount;
    private int dubDuration;
    private int progress;
    private int totalDay;

    /**
     * The argument order differs from the field declaration order: totalDay, dubCount, progress,
     * dubDuration.
     */
    public PlanAchievement(int totalDay, int dubCount, int progress, int dubDuration) {
        this.totalDay = totalDay;
        this.dubCount = dubCount;
        this.progress = progress;
        this.dubDuration = dubDuration;
    }

    public int getTotalDay() {
        return this.totalDay;
    }

    public int getDubCount() {
        return this.dubCount;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getDubDuration() {
        return this.dubDuration;
    }
}
