/*
 * Row model for a group heading that reads its text and plans from the wrapped LearnPlanWrapper.
 */
package com.fz.module.learn.learnPlan.allPlan;

public class LearnPlanTitle {
    public LearnPlanWrapper wrapper;
    public LearnPlanTitle(LearnPlanWrapper wrapper) {
        this.wrapper = wrapper;
    }

}
