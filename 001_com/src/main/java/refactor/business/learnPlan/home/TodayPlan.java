/*
 * Holds today's learn plans plus a completion tally that compares today's goal count with the
 * finished count.
 */
package refactor.business.learnPlan.home;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class TodayPlan implements FZBean, Serializable {

    public List<LearnPlan> plans;
    public Completion completion;

    public class Completion implements FZBean, Serializable {
        public int today_goal_nums;
        public int today_finish_nums;
    }

}
