/*
 * Carries the plans, screen title and mode passed through the router to the plan list; the
 * presenter reads the list and the mode, and the fragment reads the title.
 */
package com.fz.module.learn.learnPlan.morePlan;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.learnPlan.home.LearnPlan;

import java.util.List;

public class MorePlanExtra implements IKeep {
    public List<LearnPlan> learnPlanList;

    public String title;

    public boolean isRemoveMode;

    public MorePlanExtra(List<LearnPlan> learnPlanList, String title, boolean isRemoveMode) {
        this.learnPlanList = learnPlanList;
        this.title = title;
        this.isRemoveMode = isRemoveMode;
    }
}
