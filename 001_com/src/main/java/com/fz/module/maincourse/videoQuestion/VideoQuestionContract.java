/*
 * Declares the presenter and view for a run of video questions. The view prepares a question
 * directory from a default audio URL, shows the questions from a start index and lists answers.
 * The presenter saves question and last-test indices, loads answers for a position, reports the
 * test result and exposes the course and lesson ids.
 */
package com.fz.module.maincourse.videoQuestion;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface VideoQuestionContract {

    interface Presenter extends IBasePresenter {

        void saveVideoQuestion(int index);

        void saveLastTestIndex(int index);

        void loadAnswers(int position);

        void reportTestResult();

        String getMainCourseId();

        String getLessonId();
    }

    interface View extends IBaseView<Presenter> {

        void prepareQuestionDir(String defaultQuestionAudioUrl);

        void showQuestions(List<VideoQuestion> questions, int index);

        /**
         * The view, not the presenter, decides where the answer for a given question id is stored.
         */
        String getAnswerPath(String questionId);

        /**
         * Paired with hideWaitDialog to cover slow work.
         */
        void showWaitDialog();

        void hideWaitDialog();

        void showAnswerList(List<VideoQuestionAnswer> answers);
    }
}
