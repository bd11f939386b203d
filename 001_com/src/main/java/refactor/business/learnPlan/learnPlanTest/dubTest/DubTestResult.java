/*
 * Serializable value object carrying a finished test's outcome: level, speed, integrity, accuracy
 * and fluency scores, total score, a remaining count and six AchievementItem slots a to f.
 * FormalTestPresenter.buildResult fills it through the setters. The getters return the fields as
 * stored, except getRemainingCount, which never goes below zero.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.common.base.FZBean;

public class DubTestResult implements FZBean, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slots a to f hold entries that buildResult picks from the matching achievement lists. A slot
     * stays null if its lookup fails or is never reached.
     */
    private TestQuestionData.Achievement.AchievementItem a;
    private int accuracy;
    private TestQuestionData.Achievement.AchievementItem b;
    private TestQuestionData.Achievement.AchievementItem c;
    private TestQuestionData.Achievement.AchievementItem d;
    private TestQuestionData.Achievement.AchievementItem e;
    private TestQuestionData.Achievement.AchievementItem f;
    private int fluency;
    private int integrity;
    /**
     * Test level the report shows, after any top-level adjustment in buildResult.
     */
    private int level;
    private int remainingCount;
    /**
     * Speed derived from the level, e.g. level 3 gives a value from 20 to 29.
     */
    private int speed;
    /**
     * buildResult first uses this as a running sum of per-level totals, then overwrites it with
     * their average.
     */
    private int totalScore;

    public TestQuestionData.Achievement.AchievementItem getA() {
        return this.a;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public TestQuestionData.Achievement.AchievementItem getB() {
        return this.b;
    }

    public TestQuestionData.Achievement.AchievementItem getC() {
        return this.c;
    }

    public TestQuestionData.Achievement.AchievementItem getD() {
        return this.d;
    }

    public TestQuestionData.Achievement.AchievementItem getE() {
        return this.e;
    }

    public TestQuestionData.Achievement.AchievementItem getF() {
        return this.f;
    }

    public int getFluency() {
        return this.fluency;
    }

    public int getIntegrity() {
        return this.integrity;
    }

    public int getLevel() {
        return this.level;
    }

    public int getRemainingCount() {
        // A negative stored count reads as zero, e.g. -2 gives 0; positive values pass through
        // unchanged.
        return this.remainingCount < 0 ? 0 : this.remainingCount;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getTotalScore() {
        return this.totalScore;
    }

    public void setA(TestQuestionData.Achievement.AchievementItem item) {
        this.a = item;
    }

    public void setAccuracy(int i) {
        this.accuracy = i;
    }

    public void setB(TestQuestionData.Achievement.AchievementItem item) {
        this.b = item;
    }

    public void setC(TestQuestionData.Achievement.AchievementItem item) {
        this.c = item;
    }

    public void setD(TestQuestionData.Achievement.AchievementItem item) {
        this.d = item;
    }

    public void setE(TestQuestionData.Achievement.AchievementItem item) {
        this.e = item;
    }

    public void setF(TestQuestionData.Achievement.AchievementItem item) {
        this.f = item;
    }

    public void setFluency(int i) {
        this.fluency = i;
    }

    public void setIntegrity(int i) {
        this.integrity = i;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    /**
     * Stored as given; clamping happens only on read.
     */
    public void setRemainingCount(int i) {
        this.remainingCount = i;
    }

    public void setSpeed(int i) {
        this.speed = i;
    }

    public void setTotalScore(int i) {
        this.totalScore = i;
    }

    /**
     * Fixed at 3, independent of remainingCount and not enforced by setRemainingCount.
     */
    public int getMaxRemainingCount() {
        return 3;
    }
}
