/*
 * Formal placement-test logic built on DubTestPresenter. Each graded recording passes through
 * adjustGrade, which stores the result for its course and decides whether the test has ended and
 * at which level. A failing score gets up to two retries. Once finished is set, later grades are
 * ignored and isLastCourse reports true from course number 3 on. buildResult then averages the
 * stored results up to the reached level, picks achievement entries from the weakest and strongest
 * scores and from score bands, and sends the per-level totals to analytics.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.formalTest;

import com.bugtags.library.Bugtags;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestPresenter;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FormalTestPresenter extends DubTestPresenter implements FormalTestContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Highest-scoring failing result for the current course; nextCourse resets it.
     */
    private GradeResult bestResult;
    /**
     * Latch: once true, adjustGrade ignores all further results.
     */
    private boolean finished;
    /**
     * Reached level as a course number; starts at 1.
     */
    private int level = 1;
    /**
     * One slot per course, indexed by courseIndex; a retry overwrites its slot.
     */
    private GradeResult[] levelResults;
    /**
     * Set by a middle-band score on a course that is not the last. The next graded result then
     * ends the test.
     */
    private boolean pendingRetry;
    private int totalLevels;

    /**
     * Pairs a score with its type. buildResult uses type 0 for speed, 1 for integrity, 2 for
     * fluency and 3 for accuracy, and the type becomes an index into achievement lists A and F.
     */
    public class ScoreItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int score;
        private int type;

        ScoreItem(int type, int score) {
            this.type = type;
            this.score = score;
        }

        public int getType() {
            return this.type;
        }

        public int getScore() {
            return this.score;
        }
    }

    FormalTestPresenter(DubTestContract.View view, FZIVideoView videoView, FZLearnPlanModel
            learnPlanModel, TestQuestionData questionData, DubService dubService,
                        GradeEngine gradeEngine) {
        super(view, videoView, learnPlanModel, questionData, dubService, gradeEngine);
        FormalTestContract.View formalView = (FormalTestContract.View) view;
        // courses is filled by the base constructor, so its size is known here and fixes the array
        // length.
        this.totalLevels = this.courses.size();
        this.levelResults = new GradeResult[this.totalLevels];
    }

    private int scoreToBand(int score) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(score)}, this,
                changeQuickRedirect, false, 34267,
                new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        int band;
        // Maps a score onto four bands using three thresholds, each upper bound exclusive. With
        // thresholds of 60, 75 and 90, a score of 75 gives band 2 and 90 gives band 3.
        if (score < getScoreThreshold(0)) {
            band = 0;
        } else if (score < getScoreThreshold(1)) {
            band = 1;
        } else {
            band = score < getScoreThreshold(2) ? 2 : 3;
        }
        return band;
    }

    private int randomSpeed(int levelNumber) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(levelNumber)}, this,
                changeQuickRedirect, false, 34268,
                new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Each level owns a band of ten values: level 1 yields 0 to 9, level 3 yields 20 to 29.
        return (levelNumber - 1) * 10 + new Random().nextInt(10);
    }

    @Override
    public void onTestCompleted() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Goes through the overridden nextCourse, so the best failing result is reset as well.
        nextCourse();
    }

    @Override
    public List<TestQuestionData.TestCourse> createCourseList() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34262, new Class[0], List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }
        // Courses come straight from the question data, in its order.
        return this.questionData.getQuestionCourses();
    }

    @Override
    public boolean isLastCourse() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34266, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else if (super.isLastCourse() || (indexToNumber(this.courseIndex) >= 3 && this.finished)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRecordError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this,
                changeQuickRedirect, false, 34263, new Class[]{Throwable.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The error is only reported to Bugtags; nothing else is done here.
        Bugtags.sendException(throwable);
    }

    @Override
    public void adjustGrade(GradeResult gradeResult) {
        if (PatchProxy.proxy(new Object[]{gradeResult}, this, changeQuickRedirect,
                false, 34265, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes once the test has ended.
        if (!this.finished) {
            // Stored before branching, so even a failing attempt leaves its result in the slot.
            this.levelResults[this.courseIndex] = gradeResult;
            int totalScore = gradeResult.getTotalScore();
            // This is the second chance after a middle-band score. Reaching threshold 1 keeps the
            // current course number as the level; otherwise the level drops to one below it.
            if (this.pendingRetry) {
                if (totalScore >= getScoreThreshold(1)) {
                    this.level = indexToNumber(this.courseIndex);
                } else {
                    this.level = indexToNumber(this.courseIndex) - 1;
                }
                this.finished = true;
            } else if (totalScore >= getScoreThreshold(0)) {
                if (totalScore < getScoreThreshold(1)) {
                    this.finished = true;
                    this.level = indexToNumber(this.courseIndex) - 1;
                    // Clamp so the level does not drop below 1 in this branch.
                    if (this.level < 1) {
                        this.level = 1;
                    }
                } else if (totalScore < getScoreThreshold(2)) {
                    if (this.courseIndex == this.totalLevels - 1) {
                        this.finished = true;
                        this.level = indexToNumber(this.courseIndex);
                    } else {
                        this.pendingRetry = true;
                    }
                } else if (this.courseIndex == this.totalLevels - 1) {
                    this.finished = true;
                    this.level = indexToNumber(this.courseIndex);
                }
            } else {
                // Below threshold 0, keep the best failing attempt for this course, replacing it
                // only on a strictly higher total.
                if (this.bestResult == null) {
                    this.bestResult = gradeResult;
                } else if (this.bestResult.getTotalScore() < gradeResult.getTotalScore()) {
                    this.bestResult = gradeResult;
                }
                // With retryCount at 2 or more the course is failed and the level drops by one. If
                // that clamps to 1, the best attempt replaces slot 0 so that buildResult averages
                // it.
                if (!hasRetryLeft(this.retryCount)) {
                    this.level = indexToNumber(this.courseIndex) - 1;
                    if (this.level < 1) {
                        this.level = 1;
                        this.levelResults[0] = this.bestResult;
                    }
                    this.finished = true;
                }
            }
        }
    }

    @Override
    public void nextCourse() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.nextCourse();
        // Best attempts are tracked per course, so the record is cleared when moving on.
        this.bestResult = null;
    }

    @Override
    public boolean hasRetryLeft(int retries) {
        // Retry counts 0 and 1 allow another attempt. At 2, the failing branch of adjustGrade ends
        // the test.
        return retries < 2;
    }

    @Override
    public DubTestResult buildResult() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34270, new Class[0], DubTestResult.class);
        if (patchResult.isSupported) {
            return (DubTestResult) patchResult.result;
        }
        DubTestResult dubTestResult = new DubTestResult();
        // A level at or above the question data's top level is lowered by getCunNum before
        // anything else uses it; this also changes the field.
        if (this.level >= this.questionData.getTopLevel()) {
            this.level -= this.questionData.getCunNum();
        }
        // level is the divisor for every average, so it must be positive here. Null slots add
        // nothing but still count: with level 3 and only two stored totals of 70 and 80, the total
        // average is 50.
        int count = this.level;
        int integrity = 0;
        int accuracy = 0;
        int fluency = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.level; i++) {
            GradeResult gradeResult = this.levelResults[i];
            if (gradeResult != null) {
                integrity += gradeResult.getIntegrityScore();
                accuracy += gradeResult.getAccuracyScore();
                fluency += gradeResult.getFluencyScore();
                dubTestResult.setTotalScore(dubTestResult.getTotalScore() + gradeResult
                        .getTotalScore());
                // Builds the tracked list of totals, e.g. "70,80," for two levels.
                stringBuilder.append(gradeResult.getTotalScore());
                stringBuilder.append(",");
            }
        }
        // Appends the result of the course just past the reached level, if one is stored, giving
        // e.g. "70,80,55".
        if (this.level < this.levelResults.length && this.levelResults[this.level] != null) {
            stringBuilder.append(this.levelResults[this.level].getTotalScore());
        }
        FZSensorsTrack.trackEventWithPairs("test_finish_page", "test_level_scores",
                stringBuilder.toString());
        // Integer division truncates: integrity scores of 81 and 70 over two levels average to 75.
        integrity /= count;
        accuracy /= count;
        fluency /= count;
        int totalScore = dubTestResult.getTotalScore() / count;
        // Speed uses the adjusted level, so it falls within that level's band of ten.
        int speed = randomSpeed(this.level);
        dubTestResult.setLevel(this.level);
        dubTestResult.setSpeed(speed);
        dubTestResult.setIntegrity(integrity);
        dubTestResult.setAccuracy(accuracy);
        dubTestResult.setFluency(fluency);
        dubTestResult.setTotalScore(totalScore);
        List arrayList = new ArrayList();
        arrayList.add(new ScoreItem(0, speed));
        arrayList.add(new ScoreItem(1, integrity));
        arrayList.add(new ScoreItem(2, fluency));
        arrayList.add(new ScoreItem(3, accuracy));
        // ascending by score: first is the weakest item, last the strongest
        Collections.sort(arrayList, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int compareItems(ScoreItem item, ScoreItem otherItem) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{item, otherItem}, this,
                        changeQuickRedirect, false,
                        34271, new Class[]{ScoreItem.class, ScoreItem.class},
                        Integer.TYPE);
                if (patchResult.isSupported) {
                    return (Integer) patchResult.result;
                }
                // Collections.sort is stable, so tied scores keep the insertion order speed,
                // integrity, fluency, accuracy.
                return item.getScore() - otherItem.getScore();
            }

            @Override
            public int compare(Object obj, Object obj2) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect,
                        false, 34272,
                        new Class[]{Object.class, Object.class}, Integer.TYPE);
                if (patchResult.isSupported) {
                    return (Integer) patchResult.result;
                }
                return compareItems((ScoreItem) obj, (ScoreItem) obj2);
            }
        });
        try {
            // A comes from the strongest item's type and F from the weakest's. B is indexed by
            // level minus 1, and C, D and E by the score bands of integrity, fluency and accuracy.
            dubTestResult.setA(this.questionData.getAchievement
                    ().getA().get(((ScoreItem) arrayList.get(3)).getType()));
            dubTestResult.setB(this.questionData.getAchievement
                    ().getB().get(this.level - 1));
            dubTestResult.setC(this.questionData
                    .getAchievement().getC().get(scoreToBand(integrity)));
            dubTestResult.setD(this.questionData.getAchievement
                    ().getD().get(scoreToBand(fluency)));
            dubTestResult.setE(this.questionData
                    .getAchievement().getE().get(scoreToBand(accuracy)));
            dubTestResult.setF(this.questionData.getAchievement
                    ().getF().get(((ScoreItem) arrayList.get(0)).getType()));
        } catch (IndexOutOfBoundsException e) {
            // A missing list entry skips the remaining setters, so the slots after the failing
            // lookup stay null. The error is reported and the partial result is still returned.
            Bugtags.sendException(e);
        }
        return dubTestResult;
    }
}
