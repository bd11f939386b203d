/*
 * Serializable holder for the learning plan home data: a joined flag, a summary of joined plans
 * with counts and a list, the official plan wrappers, a custom plan and today's plans. The
 * activity chooses its layout from isJoined.
 */
package com.fz.module.learn.learnPlan.home;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.learnPlan.allPlan.LearnPlanWrapper;
import com.fz.module.learn.learnPlan.myPlan.TodayPlan;

import java.io.Serializable;
import java.util.List;

public class LearnPlanHomeData implements IKeep, Serializable {

    public int is_joined;//是否参加过计划（1参加）
    public JoinPlan joined_plans;// 学过的计划
    public List<LearnPlanWrapper> official_plan;//系统的计划
    public LearnPlan custom_plan;// 自定义的计划
    public TodayPlan today_plans;

    /**
     * Only 1 means joined; 0 or any other value sends the activity to its all-plans-only layout.
     */
    public boolean isJoined() {
        return is_joined == 1;
    }

    /**
     * Inner class, so serializing it also carries its enclosing LearnPlanHomeData.
     */
    public class JoinPlan implements IKeep, Serializable {
        // 参加计划总数
        public int joined_nums;

        // 学完的计划数量
        public int finished_nums;

        // 在学的计划数量
        public int studying_nums;

        // 计划列表
        public List<LearnPlan> plans;
    }
}
