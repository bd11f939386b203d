/*
 * Runs a dub test over the question courses of a TestQuestionData and turns the grades it collects
 * into one submitted result. The base DubTestPresenter drives playback and recording; each grade
 * it reports arrives in adjustGrade and is appended to gradeResults, and onTestCompleted simply
 * moves on to the next course. submitResults averages the four scores over the collected grades
 * and derives a weighted speed score. It then picks achievement entries by index from the question
 * data's achievement lists and posts the result through the learn-plan model. Depending on which
 * subscriber hook fires, the view then shows the report or an exit dialog.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import com.bugtags.library.Bugtags;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestPresenter;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class LevelTestPresenter extends DubTestPresenter implements LevelTestContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LevelTestContract.View levelTestView;
    private int level;

    private List<GradeResult> gradeResults = new ArrayList<>();

    /**
     * The view must implement LevelTestContract.View, because the constructor casts it; any other
     * view throws ClassCastException here.
     */
    LevelTestPresenter(DubTestContract.View view, FZIVideoView videoView, FZLearnPlanModel model, TestQuestionData questionData, DubService dubService, GradeEngine gradeEngine) {
        super(view, videoView, model, questionData, dubService, gradeEngine);
        levelTestView = (LevelTestContract.View) view;
        // The level is read once at construction, so getLevel keeps returning this value even if
        // the question data changes later.
        level = questionData.getLevel();
    }


    @Override
    public List<TestQuestionData.TestCourse> createCourseList() {

        // When PatchProxy finds a redirect registered on changeQuickRedirect for this method, the
        // call goes there and its result is returned. Otherwise the courses come from the question
        // data's question list, not its warm-up list.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34307, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34307, new Class[0], List.class);
        } else {
            return questionData.getQuestionCourses();
        }

    }

    @Override
    public void adjustGrade(GradeResult gradeResult) {
        if (PatchProxy.isSupport(new Object[]{gradeResult}, this, changeQuickRedirect, false, 34310, new Class[]{GradeResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gradeResult}, this, changeQuickRedirect, false, 34310, new Class[]{GradeResult.class}, Void.TYPE);
            return;
        }
        // Grades pile up in arrival order with no limit or de-duplication; submitResults reads
        // every entry, so each course's grade should be reported once.
        gradeResults.add(gradeResult);
    }

    @Override
    public void onTestCompleted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34309, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34309, new Class[0], Void.TYPE);
        } else {
            // Finishing a course shows no summary here and advances straight to the next course.
            nextCourse();
        }
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public boolean hasRetryLeft(int remainingCount) {
        // Retries are never offered in this test, whatever count is passed.
        return false;
    }

    @Override
    public void onRecordError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 34308, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 34308, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Recording errors are only reported to Bugtags; the user sees nothing from this method.
        Bugtags.sendException(error);
    }


    // Maps a sub-score to one of four buckets split by the three score thresholds.
    private int toLevelBucket(int score) {
        if (PatchProxy.isSupport(new Object[]{score}, this, changeQuickRedirect, false, 34312, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{score}, this, changeQuickRedirect, false, 34312, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        // A score equal to a threshold falls into the higher bucket: a score below threshold 0
        // gives 0, and a score at or above thresholds 0 and 1 but below 2 gives 2.
        return score < getScoreThreshold(0) ? 0 : score < getScoreThreshold(1) ? 1 : score < getScoreThreshold(2) ? 2 : 3;
    }

    // Maps the weighted score to one of seven ranges.
    private int toScoreRange(int score) {
        // Bounds are inclusive: 20 gives 0, 21 gives 1, 55 gives 3, 80 gives 5 and 81 or more
        // gives 6; a negative score gives 0.
        return score <= 20 ? 0 : score <= 40 ? 1 : score <= 50 ? 2 : score <= 60 ? 3 : score <= 70 ? 4 : score <= 80 ? 5 : 6;
    }

    @Override
    public void submitResults() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34311, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34311, new Class[0], Void.TYPE);
            return;
        }
        // With no grades collected, nothing is submitted and the view is not called; the else
        // branch only logs.
        int count = gradeResults.size();
        if (count > 0) {
            final DubTestResult result = new DubTestResult();
            int integrity = 0, accuracy = 0, fluency = 0, totalScore = 0;
            final StringBuilder sb = new StringBuilder();
            for (GradeResult r : gradeResults) {
                // Null entries are left out of the sums and out of the per-course total list in
                // sb.
                if (r != null) {
                    integrity += r.getIntegrityScore();
                    accuracy += r.getAccuracyScore();
                    fluency += r.getFluencyScore();
                    totalScore += r.getTotalScore();
                    sb.append(r.getTotalScore()).append(",");
                }
            }
            // Each average uses integer division and truncates, so totals of 171 over 2 grades
            // give 85.
            integrity /= count;
            accuracy /= count;
            fluency /= count;
            totalScore /= count;
            // Speed weights integrity and fluency at 0.4 each and accuracy at 0.2, truncated to
            // int; for example 80, 70 and 60 give 32 + 28 + 12 = 72.
            final int speed = (int) (integrity * 0.4f + fluency * 0.4f + accuracy * 0.2f);
            result.setIntegrity(integrity);
            result.setAccuracy(accuracy);
            result.setFluency(fluency);
            result.setTotalScore(totalScore);
            result.setSpeed(speed);
            // The submitted remaining count is always one below the result's maximum, because this
            // test never retries.
            result.setRemainingCount(result.getMaxRemainingCount() - 1);

            List<ScoreItem> items = new ArrayList<>();
            // The type codes 0 speed, 1 integrity, 2 fluency and 3 accuracy are the indexes used
            // for the A and F achievement lists below.
            items.add(new ScoreItem(0, speed));
            items.add(new ScoreItem(1, integrity));
            items.add(new ScoreItem(2, fluency));
            items.add(new ScoreItem(3, accuracy));
            // The sort is ascending by score. Collections.sort is stable, so tied scores keep
            // insertion order. Index 3 then holds the highest score and index 0 the lowest; when
            // all four tie, index 3 is accuracy and index 0 is speed.
            Collections.sort(items, new Comparator<ScoreItem>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int compare(ScoreItem lhs, ScoreItem rhs) {
                    if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 34313, new Class[]{ScoreItem.class, ScoreItem.class}, Integer.TYPE)) {
                        return (int) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 34313, new Class[]{ScoreItem.class, ScoreItem.class}, Integer.TYPE);
                    }
                    return lhs.getScore() - rhs.getScore();
                }
            });
            try {
                // A is picked by the type of the highest score and F by the type of the lowest. B
                // uses speed's seven-way range, for example 72 giving index 5. C to E use the
                // four-way bucket of each score.
                result.setA(questionData.getAchievement().getA().get(items.get(3).getType()));
                result.setB(questionData.getAchievement().getB().get(toScoreRange(speed)));
                result.setC(questionData.getAchievement().getC().get(toLevelBucket(integrity)));
                result.setD(questionData.getAchievement().getD().get(toLevelBucket(fluency)));
                result.setE(questionData.getAchievement().getE().get(toLevelBucket(accuracy)));
                result.setF(questionData.getAchievement().getF().get(items.get(0).getType()));
            } catch (IndexOutOfBoundsException e) {
                Bugtags.sendException(e);
            }
            // Progress is shown before the request is made. The subscription is kept in the
            // inherited subscriptions collection together with the presenter's other requests.
            levelTestView.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(learnPlanModel.submitDubTestResult(result, questionData.getLevel()), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 34315, new Class[]{FZResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 34315, new Class[]{FZResponse.class}, Void.TYPE);
                        return;
                    }
                    // The base handling runs first; after it, this hook leads the view to the
                    // report screen and finishes.
                    super.showMiniToastDialog(response);
                    levelTestView.showReportAndFinish();
                }

                @Override
                public void showToast(String message) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 34316, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 34316, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // After the base toast, this hook offers the exit dialog instead of the
                    // report.
                    super.showToast(message);
                    levelTestView.showExitDialog();
                }
            }));
        } else {
            FZLogger.log(FZLogger.tag(TAG), "mGradeResultList size = 0");
        }
    }

    /**
     * ScoreItem pairs a type code with a score so the four scores can be ranked while keeping
     * track of which one each is.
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
            return type;
        }

        public int getScore() {
            return score;
        }
    }

}
