package com.fz.module.maincourse.videoQuestion;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract for answering questions attached to a video.
 */
public interface VideoQuestionContract {

    interface Presenter extends IBasePresenter {

        /**
         * Index is a position in the list passed to showQuestions.
         */
        void selectQuestion(int index);

        /**
         * Index is a position in the list passed to showAnswers.
         */
        void selectAnswer(int index);

        void submitAnswer();

        void seekToQuestion(int index);

        String getQuestionTitle();

        String getVideoId();

    }

    interface View extends IBaseView<Presenter> {

        /**
         * defaultIndex is the question selected when the list first appears.
         */
        void showQuestions(List<VideoQuestion> questions, int defaultIndex);

        void showAnswers(List<VideoQuestionAnswer> answers);

        String formatAnswer(String answer);

        void clearAnswers();

        void showError(String errorTips);

        void refreshView();
    }
}
