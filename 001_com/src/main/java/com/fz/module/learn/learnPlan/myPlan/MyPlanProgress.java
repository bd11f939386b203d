/*
 * Today's finished and goal counts, filled by the presenter for the progress row.
 */
package com.fz.module.learn.learnPlan.myPlan;

public class MyPlanProgress {
	public int goalCount;
	public int finishCount;
}
