/*
 * Marks an empty-state row in the plan list. type (1, 2 or 3) selects how MyPlanEmptyVH draws it.
 */
package com.fz.module.learn.learnPlan.myPlan;

public class MyPlanEmpty {
    public int type;

    MyPlanEmpty(int type) {
        this.type = type;
    }
}
