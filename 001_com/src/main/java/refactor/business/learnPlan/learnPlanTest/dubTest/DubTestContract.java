package refactor.business.learnPlan.learnPlanTest.dubTest;

import com.fz.lib.lib_grade.GradeResult;

import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface DubTestContract {

    /**
     * Shared view for all dub tests; the warm-up and formal tests extend it.
     */
    interface View extends FZIBaseView<Presenter> {
        void showTestReady();

        void showCountdown(long millisUntilFinished);

        /**
         * repeated is the retry count for the current question, so the view can tell a first
         * attempt from a retry.
         */
        void showGradeResult(GradeResult result, int repeated);

        void showRecordText(String text);

        /**
         * pitch comes with the question text and its audio for playing the sample.
         */
        void showTestQuestion(String enText, String mp3, int pitch);

        void showMicrophoneError();

        void showRecording();

        String getQuestionText();

        String getAnswerText();

        String getHintText();

        String getTipText();
    }

    interface Presenter extends FZIBasePresenter {
        void record();

        void stopRecord();

        void nextTest();

        /**
         * Maps a raw grade score to a score range.
         */
        int getRangeScore(int score);

        TestQuestionData getTestQuestionData();

        int getCurrentLevel();
    }

}
