/*
 * Today's part of the plan data: completion counts and today's plans. The presenter reads them to
 * build the progress row and the plan rows.
 */
package com.fz.module.learn.learnPlan.myPlan;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.learnPlan.home.LearnPlan;

import java.io.Serializable;
import java.util.List;

public class TodayPlan implements IKeep, Serializable {
	public Completion completion;
	public List<LearnPlan> plans;

	public class Completion implements IKeep, Serializable {
		public int today_finish_nums;
		public int today_goal_nums;
	}
}
