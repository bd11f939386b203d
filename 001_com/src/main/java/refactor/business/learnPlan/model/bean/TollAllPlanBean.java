/*
 * A paid plan with its status, difficulty, test and level flags, average score and units. The
 * status constants name the codes listed in the field comments.
 */
package refactor.business.learnPlan.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class TollAllPlanBean implements FZBean {

    public static final int PLAN_STATUS_COMPLETE = 1;
    public static final int PLAN_STATUS_DOING = 2;
    public static final int PLAN_STATUS_LOCK = 3;

    public String id;
    public String title;
    public int plan_status;//1=已完成 2=进行中 3=未解锁
    public int dif_level;//难度等级
    public int done_test;//是否已经完成摸底测试 1=是
    public int level_unfinish;//等级没通过
    public int avg_score;//平均分
    public List<Unit> unit;

    public boolean isTestComplete() {
        // Only 1 means the test is done; 0 or any other value reads as not done.
        return done_test == 1;
    }

    public boolean isUnFinishLevel() {
        // Only level_unfinish 1 marks the level as not passed.
        return level_unfinish == 1;
    }

    /**
     * A unit of a paid plan; its status constants use the same 1–3 codes as the plan status.
     */
    public static class Unit implements FZBean {
        public static final int STATUS_COMPLETE = 1;
        public static final int STATUS_LEARNING = 2;
        public static final int STATUS_LOCK = 3;

        public String id;
        public int unit_status;//1完成 2学习中 3未解锁
        public int level_test;//1 = 是 展示标签
        public String plan_id;//收费课id
        public String title;

        public boolean isLevelTest() {
            // Only level_test 1 marks the unit for the tag; other values do not.
            return level_test == 1;
        }

    }
}
