/*
 * Holds the level-test report response: current and previous exam scores, the per-dimension
 * achievement lists and integer flags. The is* methods turn the flags into booleans, and each flag
 * counts as true only when it equals 1, so 0, 2 or any other value reads as false.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.report.DubTestReportData;
import refactor.common.base.FZBean;

public class LevelTestResultData implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DubTestReportData.UserRate exam; // 本次配音测试结果
    public DubTestReportData.UserRate last_exam; // 上次配音测试结果
    /**
     * The presenter indexes these per-dimension lists by item key to pick the item matching each
     * exam score.
     */
    public TestQuestionData.Achievement achievement;
    public List<Integer> scoreRange;
    public int level_avgscore; // 此次等级测试的平均分
    public int over; // 当前该级别是否是最高等级
    private int pass; // 是否通过此次测试
    private int last_level;
    private int is_current; // 是否是用户当前等级

    public boolean isCurrentLevel() {
        return is_current == 1;
    }

    public boolean isLastLevel() {
        return last_level == 1;
    }

    public boolean isMaxLevel() {
        return over == 1;
    }

    public boolean isPass() {
        return pass == 1;
    }


}
