package refactor.business.learnPlan.learnPlanTest.dubTest;

import com.fz.lib.lib_grade.GradeResult;

import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface DubTestContract {

    /**
     * Shared view for all dub tests; the warm-up, formal and level tests extend it.
     */
    interface View extends FZIBaseView<Presenter> {
        /**
         * The sentence to dub, in English and Chinese, and its recording time.
         */
        void showSentence(String en, String cn, int totalTime);

        void showCountdown(long time);

        /**
         * index is the retry count for the current question.
         */
        void showGradeResult(GradeResult gradeResult, int index);

        /**
         * The score texts shown for the last grade.
         */
        String getScore();

        String getAccuracy();

        String getFluency();

        String getIntegrity();

        /**
         * Back to the start-record state, e.g. for a retry.
         */
        void resetUi();

        /**
         * The test has no questions to show.
         */
        void showError();

        void onSubmitError(String msg);

        /**
         * The last question is done; each test goes on its own way.
         */
        void showTestFinished();
    }

    interface Presenter extends FZIBasePresenter {
        void startRecord();

        void stopRecord();

        void nextCourse();

        int getCourseNumber();

        TestQuestionData getQuestionData();

        /**
         * The total score below which a grade falls in band index (0, 1, 2).
         */
        int getScoreThreshold(int index);
    }
}
