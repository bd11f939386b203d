/*
 * Carries a level-test report to the view. It extends DubTestResult with the previous exam's
 * speed, integrity, accuracy and fluency, the times of both exams, the level's average dub score,
 * and the pass, last-level, max-level and current-level flags. The presenter fills it through
 * these setters and through the inherited ones for the current exam's metrics.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;

public class LevelTestResult extends DubTestResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int nowTestTime; // 最新的测评时间
    private int lastSpeed; // 上次的指标数据
    private int lastIntegrity;
    private int lastAccuracy;
    private int lastFluency;
    private int lastTestTime; // 上次的测评时间
    private int dubAverageScore; // 配音平均分
    /**
     * The four flags are copied from LevelTestResultData, which turns its integer fields into
     * booleans.
     */
    private boolean isPass;
    private boolean isLastLevel;
    private boolean isMaxLevel;
    /**
     * Set from the current exam's user-rate level.
     */
    private int level;
    private boolean isCurrentLevel; // 当前用户等级

    public int getDubAverageScore() {
        return dubAverageScore;
    }

    public int getLastAccuracy() {
        return lastAccuracy;
    }

    public int getLastFluency() {
        return lastFluency;
    }

    public int getLastIntegrity() {
        return lastIntegrity;
    }

    public int getLastSpeed() {
        return lastSpeed;
    }

    public int getLastTestTime() {
        return lastTestTime;
    }

    /**
     * Overrides the inherited accessor to read this class's own level field. Callers holding a
     * DubTestResult reference still get the value stored here.
     */
    @Override
    public int getLevel() {
        return level;
    }

    public int getNowTestTime() {
        return nowTestTime;
    }

    public boolean isCurrentLevel() {
        return isCurrentLevel;
    }

    public boolean isLastLevel() {
        return isLastLevel;
    }

    public boolean isMaxLevel() {
        return isMaxLevel;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setCurrentLevel(boolean currentLevel) {
        isCurrentLevel = currentLevel;
    }

    public void setDubAverageScore(int dubAverageScore) {
        this.dubAverageScore = dubAverageScore;
    }

    public void setLastAccuracy(int lastAccuracy) {
        this.lastAccuracy = lastAccuracy;
    }

    public void setLastFluency(int lastFluency) {
        this.lastFluency = lastFluency;
    }

    public void setLastIntegrity(int lastIntegrity) {
        this.lastIntegrity = lastIntegrity;
    }

    public void setLastLevel(boolean lastLevel) {
        isLastLevel = lastLevel;
    }

    public void setLastSpeed(int lastSpeed) {
        this.lastSpeed = lastSpeed;
    }

    public void setLastTestTime(int lastTestTime) {
        this.lastTestTime = lastTestTime;
    }

    /**
     * Writes only this class's level field, which is the one getLevel above returns.
     */
    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaxLevel(boolean maxLevel) {
        isMaxLevel = maxLevel;
    }

    public void setNowTestTime(int nowTestTime) {
        this.nowTestTime = nowTestTime;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }
}
